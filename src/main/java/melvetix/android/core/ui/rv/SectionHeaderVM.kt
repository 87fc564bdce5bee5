package melvetix.android.core.ui.rv

class SectionHeaderVM(val title: String) : MappingModel<SectionHeaderVM> {

    /**
     * Contents compare titles; item identity defers to MappingModel's default comparison.
     */
    override fun areContentsTheSame(vm: SectionHeaderVM): Boolean {
        return title == vm.title
    }

    override fun areItemsTheSame(vm: SectionHeaderVM): Boolean {
        return super.areItemsTheSame(vm)
    }
}
