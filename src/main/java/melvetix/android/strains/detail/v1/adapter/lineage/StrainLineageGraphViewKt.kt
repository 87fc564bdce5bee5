package melvetix.android.strains.detail.v1.adapter.lineage
