package melvetix.android.shop;

import com.airbnb.deeplinkdispatch.BaseRegistry;
import com.airbnb.deeplinkdispatch.base.Utils;

public final class ShopDeeplinkModuleRegistry extends BaseRegistry {
  public ShopDeeplinkModuleRegistry() {
    super(Utils.readMatchIndexFromStrings(new String[]{matchIndex0()}), new String[0]);
  }

  private static String matchIndex0() {
    return "https://www.melvetix.com/shop\tmelvetix.android.shop.ShopActivity\n" +
        "https://melvetix.com/shop\tmelvetix.android.shop.ShopActivity\n" +
        "https://www.melvetix.com/brands/{brand_slug}/products/{slug}\tmelvetix.android.product.detail.ProductDetailPageActivity\n" +
        "https://melvetix.com/brands/{brand_slug}/products/{slug}\tmelvetix.android.product.detail.ProductDetailPageActivity\n";
  }
}
