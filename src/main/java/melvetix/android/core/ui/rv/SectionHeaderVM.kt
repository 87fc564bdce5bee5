package melvetix.android.core.ui.rv

class SectionHeaderVM(val title: String) : MappingModel<SectionHeaderVM> {

    /**
     * Both checks defer to MappingModel's default comparison.
     */
    override fun areContentsTheSame(vm: SectionHeaderVM): Boolean {
        return super.areContentsTheSame(vm)
    }

    override fun areItemsTheSame(vm: SectionHeaderVM): Boolean {
        return super.areItemsTheSame(vm)
    }
}
