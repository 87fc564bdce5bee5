/*
 * Binds a dispensary's about text into a collapsed row. When the read-more button is tapped, the
 * row expands in place without going through the adapter.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.list.about;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.melvetix.android.R;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;

import rx.subjects.PublishSubject;

public class AboutVH extends MappingAdapter.MappingViewHolder<AboutVM> {

    /**
     * Lets the adapter create this holder for AboutVM rows by inflating the about layout; because
     * the constructor is private, outside code creates holders through this factory.
     */
    public static final MappingAdapter.Factory<AboutVM, AboutVH> FACTORY = new MappingAdapter.SimpleFactory<>(AboutVM.class, AboutVH::new, R.layout.tw_dispensary_info_about_item);

    @BindView(R.id.about)
    TextView aboutText;

    @BindView(R.id.read_more_btn)
    Button readMoreBtn;

    @BindView(R.id.scrim)
    View scrim;

    private AboutVH(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void bind(@NonNull AboutVM vm, @NonNull PublishSubject<Object> clickSubject) {
        aboutText.setText(vm.getAboutText());
        readMoreBtn.setOnClickListener(view -> {
            scrim.setVisibility(View.GONE);
            readMoreBtn.setVisibility(View.GONE);
            // Lifting the line limit and clearing the ellipsis lets the whole text show once the
            // scrim and the button are gone.
            aboutText.setMaxLines(Integer.MAX_VALUE);
            aboutText.setEllipsize(null);
        });
    }
}
