package melvetix.android.core.model.dispensary

import melvetix.mobile.models.dispensary.DeliveryServiceArea

// Maps the NONE placeholder area to null.
fun DeliveryServiceArea.asNullable() = if (this == DeliveryServiceArea.NONE) null else this
