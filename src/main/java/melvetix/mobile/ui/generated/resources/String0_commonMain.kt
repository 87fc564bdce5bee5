/*
 * Declares one lazily built StringResource per string key and exposes each one as a read-only
 * extension property on Res.string. Each private delegate builds its resource on the first read
 * and keeps it, and the public property only forwards to that delegate. So declaring the
 * properties reads nothing from the resource file. Every resource has a single ResourceItem that
 * points into the same strings.commonMain.cvr file by byte offset and size. The entries are listed
 * in ASCII order of their keys, and their offsets grow in that same order.
 */
package melvetix.mobile.ui.generated.resources

import kotlin.Lazy
import kotlin.collections.setOf
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Kotlin's lazy uses synchronized mode by default. Concurrent first reads still build only one
 * StringResource, and every later read returns that same instance.
 */
private val button_delete_account_delegate: Lazy<StringResource> = lazy {
      // The first argument is the key with a "string:" prefix and the second is the bare key, the
      // same pattern every entry here uses. The single ResourceItem has an empty qualifier set, so
      // no locale or theme variant competes with it. Its last two numbers are byte offset 10 and
      // size 49, which cover bytes 10 through 58 of the .cvr file.
      StringResource("string:button_delete_account", "button_delete_account", setOf(
        ResourceItem(setOf(),
        "composeResources/melvetix.mobile.ui.generated.resources/values/strings.commonMain.cvr",
        10, 49),
    ))
    }

/**
 * The delegated getter reads the Lazy's value, so the first access to
 * Res.string.button_delete_account is what builds the resource.
 */
public val Res.string.button_delete_account: StringResource by button_delete_account_delegate
private val delete_account_message_delegate: Lazy<StringResource> = lazy {
      // Offsets chain with a one-byte gap. The previous entry starts at 10 and is 49 bytes long,
      // ending at byte 58. Byte 59 is skipped, so this entry starts at 60 and runs 186 bytes to
      // byte 245.
      StringResource("string:delete_account_message", "delete_account_message", setOf(
        ResourceItem(setOf(),
        "composeResources/melvetix.mobile.ui.generated.resources/values/strings.commonMain.cvr",
        60, 186),
    ))
    }

public val Res.string.delete_account_message: StringResource by delete_account_message_delegate
private val delete_account_negative_button_delegate: Lazy<StringResource> = lazy {
      // The same rule holds here: 60 + 186 = 246 is skipped and this entry starts at 247. Each
      // start is the previous start plus its size plus one. Changing the length of one stored
      // string therefore moves the start of every entry after it.
      StringResource("string:delete_account_negative_button", "delete_account_negative_button", setOf(
        ResourceItem(setOf(),
        "composeResources/melvetix.mobile.ui.generated.resources/values/strings.commonMain.cvr",
        247, 46),
    ))
    }

public val Res.string.delete_account_negative_button: StringResource by delete_account_negative_button_delegate
private val delete_account_positive_button_delegate: Lazy<StringResource> = lazy {
      StringResource("string:delete_account_positive_button", "delete_account_positive_button", setOf(
        ResourceItem(setOf(),
        "composeResources/melvetix.mobile.ui.generated.resources/values/strings.commonMain.cvr",
        294, 58),
    ))
    }

public val Res.string.delete_account_positive_button: StringResource by delete_account_positive_button_delegate
private val delete_account_title_delegate: Lazy<StringResource> = lazy {
      StringResource("string:delete_account_title", "delete_account_title", setOf(
        ResourceItem(setOf(),
        "composeResources/melvetix.mobile.ui.generated.resources/values/strings.commonMain.cvr",
        353, 88),
    ))
    }

public val Res.string.delete_account_title: StringResource by delete_account_title_delegate
private val disclaimer_delete_account_delegate: Lazy<StringResource> = lazy {
      // This is the second largest range in the file: 205 bytes from 442 through 646. The next
      // entry begins at 648, after the skipped byte 647.
      StringResource("string:disclaimer_delete_account", "disclaimer_delete_account", setOf(
        ResourceItem(setOf(),
        "composeResources/melvetix.mobile.ui.generated.resources/values/strings.commonMain.cvr",
        442, 205),
    ))
    }

public val Res.string.disclaimer_delete_account: StringResource by disclaimer_delete_account_delegate
private val dob_description_delegate: Lazy<StringResource> = lazy {
      StringResource("string:dob_description", "dob_description", setOf(
        ResourceItem(setOf(),
        "composeResources/melvetix.mobile.ui.generated.resources/values/strings.commonMain.cvr",
        648, 83),
    ))
    }

public val Res.string.dob_description: StringResource by dob_description_delegate
private val dob_label_delegate: Lazy<StringResource> = lazy {
      StringResource("string:dob_label", "dob_label", setOf(
        ResourceItem(setOf(),
        "composeResources/melvetix.mobile.ui.generated.resources/values/strings.commonMain.cvr",
        732, 37),
    ))
    }

public val Res.string.dob_label: StringResource by dob_label_delegate
private val email_label_delegate: Lazy<StringResource> = lazy {
      StringResource("string:email_label", "email_label", setOf(
        ResourceItem(setOf(),
        "composeResources/melvetix.mobile.ui.generated.resources/values/strings.commonMain.cvr",
        770, 43),
    ))
    }

public val Res.string.email_label: StringResource by email_label_delegate
/**
 * Each delegate is its own Lazy instance. Reading email_validation_error builds only this
 * resource, not email_label or any other.
 */
private val email_validation_error_delegate: Lazy<StringResource> = lazy {
      StringResource("string:email_validation_error", "email_validation_error", setOf(
        ResourceItem(setOf(),
        "composeResources/melvetix.mobile.ui.generated.resources/values/strings.commonMain.cvr",
        814, 66),
    ))
    }

public val Res.string.email_validation_error: StringResource by email_validation_error_delegate
private val error_title_delegate: Lazy<StringResource> = lazy {
      StringResource("string:error_title", "error_title", setOf(
        ResourceItem(setOf(),
        "composeResources/melvetix.mobile.ui.generated.resources/values/strings.commonMain.cvr",
        881, 27),
    ))
    }

public val Res.string.error_title: StringResource by error_title_delegate
/**
 * The chain continues unchanged: error_title starts at 881 and is 27 bytes, ending at 907. Byte
 * 908 is skipped and invalid_date_message starts at 909.
 */
private val invalid_date_message_delegate: Lazy<StringResource> = lazy {
      StringResource("string:invalid_date_message", "invalid_date_message", setOf(
        ResourceItem(setOf(),
        "composeResources/melvetix.mobile.ui.generated.resources/values/strings.commonMain.cvr",
        909, 64),
    ))
    }

public val Res.string.invalid_date_message: StringResource by invalid_date_message_delegate
private val name_description_delegate: Lazy<StringResource> = lazy {
      StringResource("string:name_description", "name_description", setOf(
        ResourceItem(setOf(),
        "composeResources/melvetix.mobile.ui.generated.resources/values/strings.commonMain.cvr",
        974, 76),
    ))
    }

public val Res.string.name_description: StringResource by name_description_delegate
private val name_label_delegate: Lazy<StringResource> = lazy {
      StringResource("string:name_label", "name_label", setOf(
        ResourceItem(setOf(),
        "composeResources/melvetix.mobile.ui.generated.resources/values/strings.commonMain.cvr",
        1051, 34),
    ))
    }

public val Res.string.name_label: StringResource by name_label_delegate
private val network_error_description_delegate: Lazy<StringResource> = lazy {
      // network_error_description takes 121 bytes, from 1086 through 1206. The entry after it
      // therefore begins at 1208.
      StringResource("string:network_error_description", "network_error_description", setOf(
        ResourceItem(setOf(),
        "composeResources/melvetix.mobile.ui.generated.resources/values/strings.commonMain.cvr",
        1086, 121),
    ))
    }

public val Res.string.network_error_description: StringResource by network_error_description_delegate
private val phoneNumber_description_delegate: Lazy<StringResource> = lazy {
      StringResource("string:phoneNumber_description", "phoneNumber_description", setOf(
        ResourceItem(setOf(),
        "composeResources/melvetix.mobile.ui.generated.resources/values/strings.commonMain.cvr",
        1208, 91),
    ))
    }

public val Res.string.phoneNumber_description: StringResource by phoneNumber_description_delegate
private val phoneNumber_label_delegate: Lazy<StringResource> = lazy {
      StringResource("string:phoneNumber_label", "phoneNumber_label", setOf(
        ResourceItem(setOf(),
        "composeResources/melvetix.mobile.ui.generated.resources/values/strings.commonMain.cvr",
        1300, 33),
    ))
    }

public val Res.string.phoneNumber_label: StringResource by phoneNumber_label_delegate
/**
 * phoneNumber_description and phoneNumber_label sort before phone_validation_error because 'N'
 * comes before '_' in ASCII. The offsets follow that same order: 1208, then 1300, then 1334 here.
 */
private val phone_validation_error_delegate: Lazy<StringResource> = lazy {
      StringResource("string:phone_validation_error", "phone_validation_error", setOf(
        ResourceItem(setOf(),
        "composeResources/melvetix.mobile.ui.generated.resources/values/strings.commonMain.cvr",
        1334, 102),
    ))
    }

public val Res.string.phone_validation_error: StringResource by phone_validation_error_delegate
private val preferred_name_description_delegate: Lazy<StringResource> = lazy {
      // At 178 bytes, from 1437 through 1614, this is the third largest range in the file, behind
      // 186 and 205.
      StringResource("string:preferred_name_description", "preferred_name_description", setOf(
        ResourceItem(setOf(),
        "composeResources/melvetix.mobile.ui.generated.resources/values/strings.commonMain.cvr",
        1437, 178),
    ))
    }

public val Res.string.preferred_name_description: StringResource by preferred_name_description_delegate
private val preferred_name_label_delegate: Lazy<StringResource> = lazy {
      StringResource("string:preferred_name_label", "preferred_name_label", setOf(
        ResourceItem(setOf(),
        "composeResources/melvetix.mobile.ui.generated.resources/values/strings.commonMain.cvr",
        1616, 48),
    ))
    }

public val Res.string.preferred_name_label: StringResource by preferred_name_label_delegate
private val profile_save_success_delegate: Lazy<StringResource> = lazy {
      StringResource("string:profile_save_success", "profile_save_success", setOf(
        ResourceItem(setOf(),
        "composeResources/melvetix.mobile.ui.generated.resources/values/strings.commonMain.cvr",
        1665, 80),
    ))
    }

public val Res.string.profile_save_success: StringResource by profile_save_success_delegate
private val save_button_delegate: Lazy<StringResource> = lazy {
      StringResource("string:save_button", "save_button", setOf(
        ResourceItem(setOf(),
        "composeResources/melvetix.mobile.ui.generated.resources/values/strings.commonMain.cvr",
        1746, 27),
    ))
    }

public val Res.string.save_button: StringResource by save_button_delegate
/**
 * save_button sorts before save_in_progress_button because 'b' comes before 'i'. The chain gives
 * 1746 + 27 = 1773 as the skipped byte, so this entry starts at 1774.
 */
private val save_in_progress_button_delegate: Lazy<StringResource> = lazy {
      StringResource("string:save_in_progress_button", "save_in_progress_button", setOf(
        ResourceItem(setOf(),
        "composeResources/melvetix.mobile.ui.generated.resources/values/strings.commonMain.cvr",
        1774, 43),
    ))
    }

public val Res.string.save_in_progress_button: StringResource by save_in_progress_button_delegate
private val try_again_button_delegate: Lazy<StringResource> = lazy {
      StringResource("string:try_again_button", "try_again_button", setOf(
        ResourceItem(setOf(),
        "composeResources/melvetix.mobile.ui.generated.resources/values/strings.commonMain.cvr",
        1818, 36),
    ))
    }

public val Res.string.try_again_button: StringResource by try_again_button_delegate
private val unknown_error_description_delegate: Lazy<StringResource> = lazy {
      // unknown_error_description spans bytes 1855 through 1959. Byte 1960 is the skipped byte
      // before username_description at 1961.
      StringResource("string:unknown_error_description", "unknown_error_description", setOf(
        ResourceItem(setOf(),
        "composeResources/melvetix.mobile.ui.generated.resources/values/strings.commonMain.cvr",
        1855, 105),
    ))
    }

public val Res.string.unknown_error_description: StringResource by unknown_error_description_delegate
private val username_description_delegate: Lazy<StringResource> = lazy {
      StringResource("string:username_description", "username_description", setOf(
        ResourceItem(setOf(),
        "composeResources/melvetix.mobile.ui.generated.resources/values/strings.commonMain.cvr",
        1961, 120),
    ))
    }

public val Res.string.username_description: StringResource by username_description_delegate
private val username_label_delegate: Lazy<StringResource> = lazy {
      // This is the last entry: it starts at 2082 and takes 34 bytes, so the highest byte any item
      // here reads is 2115. Bytes 0 through 9, before the first offset, belong to no entry in this
      // file.
      StringResource("string:username_label", "username_label", setOf(
        ResourceItem(setOf(),
        "composeResources/melvetix.mobile.ui.generated.resources/values/strings.commonMain.cvr",
        2082, 34),
    ))
    }

/**
 * Like every other property here, this getter only forwards to its private delegate. Renaming the
 * property changes the name that callers use, but not the stored key or the byte range it reads.
 */
public val Res.string.username_label: StringResource by username_label_delegate
