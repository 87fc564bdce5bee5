/*
 * Keeps one state value in a MutableStateFlow and applies the reducer functions that commands
 * emit, cancelling an earlier run registered under the same unique name.
 */
package melvetix.mobile.ui.state

import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update

open class Store<State : Any>( initialState: State) {
    private val stateFlow = MutableStateFlow(initialState)
    /**
     * Latest job for each unique name; an entry is removed when its job completes.
     */
    private val uniqueCommandJobs = mutableMapOf<String, Job>()

    val state: State
        get() = stateFlow.value

    fun observeState(): Flow<State> = stateFlow

    fun updateState(update: (State) -> State) = stateFlow.update(update)

    suspend fun run(
        command: Command<State>,
        uniqueName: String? = null
    ) {
        val hasUnique = !uniqueName.isNullOrBlank()
        if (hasUnique) {
            // Cancel the job still running under the same unique name
            uniqueCommandJobs[uniqueName]?.cancel()
        }

        // run suspends until the launched command job finishes or is cancelled.
        coroutineScope {
            val job = launch {
                // Each emitted function is applied to the current state as it arrives.
                flow<(State) -> State> { command.execute(FlowActionEmitter<State>(::emit)) }
                    .collect { updateState(it) }
            }


            if (hasUnique) trackUniqueJob(job, uniqueName)
        }
    }

    fun trackUniqueJob(job: Job, uniqueName: String) {
        uniqueCommandJobs[uniqueName] = job
        // The identity check stops an older job from removing a newer job registered under the
        // same name.
        job.invokeOnCompletion { if (uniqueCommandJobs[uniqueName] === job) uniqueCommandJobs.remove(uniqueName) }
    }
}
