/*
 * Declares StrainDeeplinkModule, a class with no constructor parameters or members.
 */
package melvetix.android.strains

class StrainDeeplinkModule
