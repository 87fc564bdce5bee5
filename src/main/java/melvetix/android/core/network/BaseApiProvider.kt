/*
 * Provider whose get() calls retrofit.create for the API interface given as clazz.
 */
package melvetix.android.core.network

import javax.inject.Provider

import retrofit2.Retrofit

abstract class BaseApiProvider<API>(
  private val clazz: Class<API>,
  private val retrofit: Retrofit
) : Provider<API> {

  override fun get(): API = retrofit.create(clazz)

}
