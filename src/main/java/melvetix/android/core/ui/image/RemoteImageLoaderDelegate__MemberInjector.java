/*
 * Injects a RemoteImageLoaderDelegate with the Picasso instance and the ImageCdnClient from the
 * given scope. It only sets fields and never constructs the delegate, so callers must pass an
 * existing one.
 */
package melvetix.android.core.ui.image;

import com.squareup.picasso.Picasso;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class RemoteImageLoaderDelegate__MemberInjector implements MemberInjector<RemoteImageLoaderDelegate> {
  @Override public void inject(RemoteImageLoaderDelegate target, Scope scope) {
    target.picasso = (Picasso) scope.getInstance(Picasso.class);
    target.imageCdnClient = (ImageCdnClient) scope.getInstance(ImageCdnClient.class);
  }
}
