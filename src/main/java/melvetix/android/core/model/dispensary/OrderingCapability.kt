/*
 * Three plain ordering-capability constants; they carry no data or behavior.
 */
package melvetix.android.core.model.dispensary

enum class OrderingCapability {
    FreeOnline,

    ThirdParty,

    InStoreOnly,
}
