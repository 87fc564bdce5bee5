/*
 * Lists strains as rows with a generated tile, name, review count and star rating image, and
 * supports fast scrolling by letter through SectionIndexer. The data goes to the StrainTileAdapter
 * constructor, while this class inflates and binds its own row layout. Sections come from the
 * alphabet string resource, one per character. getPositionForSection compares each name's
 * uppercased first letter with that character.
 */
package com.melvetix.android.adapters.strain;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.melvetix.android.R;
import com.melvetix.android.api.response.strain.Strain;
import com.melvetix.android.components.StrainDrawable;
import com.melvetix.android.context.GlideApp;
import com.melvetix.android.services.ThumborModelBuilder;

import java.util.List;

public class StrainListAdapter extends StrainTileAdapter implements SectionIndexer {

    /**
     * Each character is one fast scroll section, and its index here is the section index.
     */
    private final String mAlphabet;
    private LayoutInflater mInflater;

    public StrainListAdapter(Context context, List<? extends Strain> data) {
        super(context, data);

        mInflater = LayoutInflater.from(context);

        mAlphabet = context.getString(R.string.alphabet);
    }

    @Override
    @NonNull
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        Strain strain = getItem(position);

        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_strain, parent, false);

            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // A new tile drawable is built from the strain on every bind.
        StrainDrawable tile = StrainDrawable.builder(getContext()).build(strain);

        viewHolder.tile.setImageDrawable(tile);
        viewHolder.name.setText(strain.getName());
        // The count both selects the plural form and fills its placeholder.
        String reviewsCount = getContext().getResources().getQuantityString(R.plurals.reviews_count, strain.getReviewCount(), strain.getReviewCount());
        viewHolder.reviewCount.setText(reviewsCount);

        // The star image is decoded at the rating bar size and fit-centered, then placed at the
        // left of the review count text.
        GlideApp.with(getContext())
                .load(ThumborModelBuilder.build(strain.getStarImage()))
                .override(getContext().getResources().getDimensionPixelSize(R.dimen.rating_bar_width),
                        getContext().getResources().getDimensionPixelSize(R.dimen.rating_bar_height))
                .fitCenter()
                .into(viewHolder.reviewTarget);

        return convertView;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Returns the first strain whose uppercased first letter equals the section letter or, when
        // none matches, the first whose letter comes after it, as the fast scroller expects of a
        // missing letter (the last position when none does). An empty name throws here.
        for (int i = 0; i < getCount(); i++) {
            Strain strain = getItem(i);
            // Only an uppercase alphabet character can match exactly, because the name's first
            // character is uppercased in the default locale while the alphabet character is used
            // as stored.
            if (strain.getName().toUpperCase().charAt(0) == mAlphabet.charAt(sectionIndex)) {
                return i;
            }
        }

        for (int i = 0; i < getCount(); i++) {
            Strain strain = getItem(i);
            // With names Afghan, Cherry and Durban and section letter B, the first loop finds
            // nothing, and this loop returns 1, the row of Cherry.
            if (strain.getName().toUpperCase().charAt(0) > mAlphabet.charAt(sectionIndex)) {
                return i;
            }
        }

        // For an empty list this returns 0 rather than -1.
        return Math.max(getCount() - 1, 0);
    }

    @Override
    public Object[] getSections() {
        String[] sections = new String[mAlphabet.length()];

        for (int i = 0; i < mAlphabet.length(); i++) {
            // Each section is a one-character string, in alphabet order; a new array is built on
            // every call.
            sections[i] = "" + mAlphabet.charAt(i);
        }

        return sections;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Every position reports section 0, whatever its name.
        return 0;
    }

    private static class ViewHolder {

        public final ImageView tile;
        public final TextView name;
        public final TextView reviewCount;

        /**
         * Target that places the star image, its placeholder or its failure drawable at the left
         * of the review count text.
         */
        public final ViewTarget<TextView, Drawable> reviewTarget;

        public ViewHolder(View view) {
            this.tile = view.findViewById(R.id.strain_tile);
            this.name = view.findViewById(R.id.strain_tile_name);
            this.reviewCount = view.findViewById(R.id.strain_list_review_count);

            this.reviewTarget = new ViewTarget<TextView, Drawable>(reviewCount) {
                @Override
                public void onResourceReady(@NonNull Drawable drawable, Transition transition) {
                    reviewCount.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                }

                @Override
                public void onLoadStarted(Drawable placeholder) {
                    reviewCount.setCompoundDrawablesWithIntrinsicBounds(placeholder, null, null, null);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    reviewCount.setCompoundDrawablesWithIntrinsicBounds(errorDrawable, null, null, null);
                }
            };
        }
    }
}
