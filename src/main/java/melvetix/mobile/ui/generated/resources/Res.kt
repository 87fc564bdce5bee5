/*
 * The empty nested objects serve as namespaces for the resource extension properties.
 */
package melvetix.mobile.ui.generated.resources

public object Res {
  public object string
  public object drawable
  public object font
}
