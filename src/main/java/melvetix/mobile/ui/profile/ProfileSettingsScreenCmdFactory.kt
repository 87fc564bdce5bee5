/*
 * Builds LoadCommands that load or save the user's profile settings or delete the account through
 * the API client. Each command pairs an API call with onLoad, onSuccess and onError callbacks.
 * Each callback returns an update that copies ProfileSettingsScreenState with new values. Load and
 * save both replace settings with what the server returns.
 */
package melvetix.mobile.ui.profile

import melvetix.mobile.models.user.UserProfileSettings
import melvetix.mobile.models.user.UserProfileSettingsUpdate
import melvetix.mobile.networking.clients.MelvetixApiClient
import melvetix.mobile.ui.state.Command
import melvetix.mobile.ui.state.LoadCommand
import melvetix.mobile.ui.state.LoadState
import melvetix.mobile.ui.state.action

/**
 * Each command writes its own field (loadState, saveLoadState or deleteAccountLoadState), so one
 * operation's progress or error leaves the others untouched.
 */
class ProfileSettingsScreenCmdFactory(val apiClient: MelvetixApiClient) {
    /**
     * On success, loadState and settings are set in the same copy, so Success always comes with
     * the fetched settings.
     */
    fun loadProfileSettings(): Command<ProfileSettingsScreenState> = LoadCommand(
        load = { apiClient.getUserProfileSettings() },
        onSuccess = { settings: UserProfileSettings ->
            action<ProfileSettingsScreenState> {
                copy(loadState = LoadState.Success, settings = settings)
            }
        },
        onLoad = { action<ProfileSettingsScreenState> { copy(loadState = LoadState.InProgress) } },
        onError = { e ->
            action<ProfileSettingsScreenState> { copy(loadState = LoadState.Error(e)) }
        }
    )

    /**
     * The update is sent with putUserProfileSettings. The settings object the server returns
     * replaces the stored one, rather than the update being merged in locally.
     */
    fun saveProfileSettings(update: UserProfileSettingsUpdate): Command<ProfileSettingsScreenState> = LoadCommand(
        load = { apiClient.putUserProfileSettings(update) },
        onSuccess = { settings: UserProfileSettings ->
            action<ProfileSettingsScreenState> {
                // Settings and saveLoadState are written together, so a Success save state is
                // paired with the server's saved settings.
                copy(
                    settings = settings,
                    saveLoadState = LoadState.Success
                )
            }
        },
        onLoad = {
            action<ProfileSettingsScreenState> { copy(saveLoadState = LoadState.InProgress) }
        },
        onError = { e ->
            action<ProfileSettingsScreenState> {
                // Settings keep their previous value; only saveLoadState records the failure.
                copy(saveLoadState = LoadState.Error(e))
            }
        }
    )

    /**
     * The delete call returns nothing, so only deleteAccountLoadState changes and settings are
     * kept.
     */
    fun deleteAccount(): Command<ProfileSettingsScreenState> = LoadCommand(
        load = { apiClient.deleteAccount() },
        onSuccess = { _: Unit ->
            { state: ProfileSettingsScreenState ->
                state.copy(deleteAccountLoadState = LoadState.Success)
            }
        },
        onLoad = {
            { state: ProfileSettingsScreenState ->
                state.copy(deleteAccountLoadState = LoadState.InProgress)
            }
        },
        onError = { e ->
            { state: ProfileSettingsScreenState ->
                state.copy(deleteAccountLoadState = LoadState.Error(e))
            }
        }
    )
}
