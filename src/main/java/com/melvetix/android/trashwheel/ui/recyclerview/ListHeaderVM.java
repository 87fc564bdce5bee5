package com.melvetix.android.trashwheel.ui.recyclerview;

/** simple header view model */
public class ListHeaderVM extends MappingAdapter.BaseMappingModel<ListHeaderVM> {
    /** header text to display */
    private final String text;

    /**
     * @param text to display as header
     */
    public ListHeaderVM(String text) {
        // text must not be null, because areItemsTheSame calls text.equals.
        this.text = text;
    }

    /** getter for {@link #text} */
    public String getText() {
        return text;
    }

    @Override
    public boolean areItemsTheSame(ListHeaderVM that) {
        // Two headers with equal text count as one item, so headers in one list should have
        // distinct text.
        return text.equals(that.text); // text is unique identifier
    }

    @Override
    public boolean areContentsTheSame(ListHeaderVM that) {
        return true; // text is the only property, so must be same
    }
}
