package melvetix.android.dispensary.annotations

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME
import kotlin.annotation.AnnotationTarget.FIELD
import kotlin.annotation.AnnotationTarget.VALUE_PARAMETER

/** Annotation used to bind a ID strings to a DispensaryScope. */
@Retention(RUNTIME)
@Target(FIELD, VALUE_PARAMETER)
@Qualifier
annotation class DispensaryScopeId
