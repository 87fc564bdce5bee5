package melvetix.android.dispensary.core

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention.RUNTIME
import kotlin.annotation.AnnotationTarget.CLASS

/** Scope annotation for dispensary-scoped instances. */
@MustBeDocumented @Retention(RUNTIME) @Target(CLASS) @Scope annotation class DispensaryScope
