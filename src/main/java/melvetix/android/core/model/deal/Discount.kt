package melvetix.android.core.model.deal

/**
 * The discount a deal carries. Deal only holds it; nothing reads its contents.
 */
class Discount
