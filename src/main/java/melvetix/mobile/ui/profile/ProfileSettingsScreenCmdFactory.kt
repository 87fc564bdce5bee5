package melvetix.mobile.ui.profile

import melvetix.mobile.models.user.UserProfileSettings
import melvetix.mobile.models.user.UserProfileSettingsUpdate
import melvetix.mobile.networking.clients.MelvetixApiClient
import melvetix.mobile.ui.state.Command
import melvetix.mobile.ui.state.LoadCommand
import melvetix.mobile.ui.state.LoadState
import melvetix.mobile.ui.state.action

/**
 * Each command writes its own field (loadState, saveState or deleteState), so one operation's
 * progress or error leaves the others untouched.
 */
class ProfileSettingsScreenCmdFactory(val apiClient: MelvetixApiClient) {
    fun loadProfileSettings(): Command<ProfileSettingsScreenState> = LoadCommand(
        load = { apiClient.getUserProfileSettings() },
        onSuccess = { settings: UserProfileSettings ->
            action {
                copy(loadState = LoadState.Success, settings = settings)
            }
        },
        onLoad = { action { copy(loadState = LoadState.InProgress) } },
        onError = { e -> action { copy(loadState = LoadState.Error(e)) } }
    )

    fun saveProfileSettings(update: UserProfileSettingsUpdate): Command<ProfileSettingsScreenState> = LoadCommand(
        load = { apiClient.putUserProfileSettings(update) },
        onSuccess = { settings: UserProfileSettings ->
            action {
                // The settings returned by the put replace the shown ones.
                copy(
                    settings = settings,
                    saveState = LoadState.Success
                )
            }
        },
        onLoad = {
            action { copy(saveState = LoadState.InProgress) }
        },
        onError = { e ->
            action {
                // Settings keep their previous value; only saveState records the failure.
                copy(saveState = LoadState.Error(e))
            }
        }
    )

    /**
     * The delete call returns nothing, so only deleteState changes and settings are kept.
     */
    fun deleteAccount(): Command<ProfileSettingsScreenState> = LoadCommand(
        load = { apiClient.deleteAccount() },
        onSuccess = { _: Unit ->
            { state: ProfileSettingsScreenState ->
                state.copy(deleteState = LoadState.Success)
            }
        },
        onLoad = {
            { state: ProfileSettingsScreenState ->
                state.copy(deleteState = LoadState.InProgress)
            }
        },
        onError = { e ->
            { state: ProfileSettingsScreenState ->
                state.copy(deleteState = LoadState.Error(e))
            }
        }
    )
}
