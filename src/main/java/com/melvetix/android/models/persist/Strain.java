package com.melvetix.android.models.persist;

import com.melvetix.android.api.response.strain.MinimalStrain;

/**
 * A strain as the strains cache keeps it: the fields of the minimal strain dump that fills the cache.
 */
public class Strain extends MinimalStrain {
}
