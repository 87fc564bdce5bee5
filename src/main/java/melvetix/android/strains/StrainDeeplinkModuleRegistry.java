/*
 * Registers this module's deep link routes with the deep link dispatch library. The constructor
 * passes the single tab- and newline-separated table from matchIndex to
 * Utils.readMatchIndexFromStrings and hands the parsed index to BaseRegistry, which does the
 * matching. Each row pairs a URI template, with brace-delimited placeholders such as a strain
 * slug, playlist type or photo id, with the fully qualified name of the activity that opens it.
 */
package melvetix.android.strains;

import com.airbnb.deeplinkdispatch.BaseRegistry;
import com.airbnb.deeplinkdispatch.base.Utils;

public final class StrainDeeplinkModuleRegistry extends BaseRegistry {

  public StrainDeeplinkModuleRegistry() {
    // The match index is parsed once, when the registry is built; the table is wrapped in a
    // one-element array because the reader takes an array of strings.
    super(Utils.readMatchIndexFromStrings(new String[]{matchIndex()}), new String[0]);
  }

  private static String matchIndex() {
    // Rows follow one pattern: each web template appears for both host forms, with and without the
    // www prefix, and only some also have a custom-scheme row. The custom-scheme gallery row uses
    // the singular strain segment, but the web gallery rows use the type segments hybrid, indica
    // and sativa. To add a route, add a row in the same form: template, tab, class name, then a
    // newline.
    return "https://www.melvetix.com/strains/{extra_strain_slug}\tcom.melvetix.android.activities.home.MainActivity\n" +
        "https://melvetix.com/strains/{extra_strain_slug}\tcom.melvetix.android.activities.home.MainActivity\n" +
        "melvetix://strains/{extra_strain_slug}\tcom.melvetix.android.activities.home.MainActivity\n" +
        "https://www.melvetix.com/sativa/{extra_strain_slug}\tcom.melvetix.android.activities.home.MainActivity\n" +
        "https://melvetix.com/sativa/{extra_strain_slug}\tcom.melvetix.android.activities.home.MainActivity\n" +
        "melvetix://sativa/{extra_strain_slug}\tcom.melvetix.android.activities.home.MainActivity\n" +
        "https://www.melvetix.com/indica/{extra_strain_slug}\tcom.melvetix.android.activities.home.MainActivity\n" +
        "https://melvetix.com/indica/{extra_strain_slug}\tcom.melvetix.android.activities.home.MainActivity\n" +
        "melvetix://indica/{extra_strain_slug}\tcom.melvetix.android.activities.home.MainActivity\n" +
        "https://www.melvetix.com/hybrid/{extra_strain_slug}\tcom.melvetix.android.activities.home.MainActivity\n" +
        "https://melvetix.com/hybrid/{extra_strain_slug}\tcom.melvetix.android.activities.home.MainActivity\n" +
        "melvetix://hybrid/{extra_strain_slug}\tcom.melvetix.android.activities.home.MainActivity\n" +
        "https://www.melvetix.com/strains/lists/{extra_playlist_type}/{extra_playlist_slug}\tcom.melvetix.android.activities.home.MainActivity\n" +
        "https://melvetix.com/strains/lists/{extra_playlist_type}/{extra_playlist_slug}\tcom.melvetix.android.activities.home.MainActivity\n" +
        "https://www.melvetix.com/strains\tcom.melvetix.android.activities.home.MainActivity\n" +
        "https://melvetix.com/strains\tcom.melvetix.android.activities.home.MainActivity\n" +
        "https://www.melvetix.com/strains/{extra_strain_slug}/reviews\tcom.melvetix.android.activities.home.MainActivity\n" +
        "https://melvetix.com/strains/{extra_strain_slug}/reviews\tcom.melvetix.android.activities.home.MainActivity\n" +
        "melvetix://strain/{extra_strain_slug}/photos\tmelvetix.android.strains.photo.StrainPhotoGalleryActivity\n" +
        "https://www.melvetix.com/hybrid/{extra_strain_slug}/photos\tmelvetix.android.strains.photo.StrainPhotoGalleryActivity\n" +
        "https://melvetix.com/hybrid/{extra_strain_slug}/photos\tmelvetix.android.strains.photo.StrainPhotoGalleryActivity\n" +
        "https://www.melvetix.com/indica/{extra_strain_slug}/photos\tmelvetix.android.strains.photo.StrainPhotoGalleryActivity\n" +
        "https://melvetix.com/indica/{extra_strain_slug}/photos\tmelvetix.android.strains.photo.StrainPhotoGalleryActivity\n" +
        "https://www.melvetix.com/sativa/{extra_strain_slug}/photos\tmelvetix.android.strains.photo.StrainPhotoGalleryActivity\n" +
        "https://melvetix.com/sativa/{extra_strain_slug}/photos\tmelvetix.android.strains.photo.StrainPhotoGalleryActivity\n" +
        "https://www.melvetix.com/strains/{extra_strain_slug}/photos/{photo_id}\tmelvetix.android.strains.photo.StrainPhotoDetailActivity\n" +
        "https://melvetix.com/strains/{extra_strain_slug}/photos/{photo_id}\tmelvetix.android.strains.photo.StrainPhotoDetailActivity\n";
  }
}
