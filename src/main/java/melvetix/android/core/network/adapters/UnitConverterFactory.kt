package melvetix.android.core.network.adapters

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Lets Retrofit methods return Unit: the body is discarded instead of parsed. Any other type is
 * left to the converters after this one.
 */
object UnitConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? =
        if (type == Unit::class.java) Converter<ResponseBody, Unit> { it.close() } else null
}
