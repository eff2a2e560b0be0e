/*
 * Bundles many small deferred actions into one Runnable, so one class can be posted to handlers,
 * executors or future listeners while [type] picks the action at run time. The run method switches
 * on [type], casts [target] to the class that branch expects and calls into it; a target of any
 * other class throws ClassCastException. Branch 20 creates another DispatchRunnable with type 21,
 * registered on the worker's f, to cancel the watcher job it starts. Branch 25 delegates to
 * loadEmojiMetadata, which reports a built metadata repository, or the failure, to the config's
 * callback under the config's lock.
 */
package app.emoji

import app.billing.BillingConfig
import app.coroutines.ConstraintJob
import app.coroutines.CoroutineLauncher
import app.coroutines.CoroutineDispatcher
import app.coroutines.Job
import app.text.StringUtils
import app.ui.binding.ConstraintFrameBinding
import app.ui.binding.AddFoodFragmentBinding
import app.ui.binding.ScanCameraBinding
import app.dispatch.PaidEventListener
import app.dispatch.ViewStateHolder
import app.dispatch.ViewStateUpdater
import app.request.RequestHolder
import app.work.impl.WorkManagerProvider
import app.actions.LoadCaloriesDailyLambda
import app.actions.DeferredAction
import app.util.AddFoodBinding
import app.util.MetadataRepo
import app.util.WorkSpecRecord
import app.converters.AmountMealFoodConverters
import app.loader.ChunkLoader
import app.loader.ChunkLoaderCallback
import app.loader.Handle
import app.loader.HandleMap
import app.water.SaveWaterCoroutine
import app.metadata.AmountRecipeFoodConverters
import app.tasks.TaskDispatcher
import app.concurrent.Optional
import app.dialog.DialogLauncher
import app.dialog2.AddWaterDialog
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.lifecycle.Y_2
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.workers.ConstraintTrackingWorker
import androidx.work.t_2
import app.scan.camera.ScanProcessCoroutine
import app.work.tracking.WorkerTags
import app.work.futures.CancelledResult
import app.work.listeners.ConstraintWatcher
import app.constraints.ConstraintTrackers
import app.dependencies.AppDependencies
import executor.DispatchingExecutor
import app.runnables.PairedRunnable
import app.refresh.RefreshTask
import app.sync.SyncTask
import app.overlay.FrameLoader
import app.drag.DragHelper
import app.jobs.JobRunner
import app.compat.ContextCompat
import app.fonts.FontResult
import app.files.FontFiles
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.AddFoodFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.scan.ScanCameraFragment
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import app.streams.MealFoodRepositories
import app.futures.PendingFuture
import app.futures.ResultCompleter
import java.io.ByteArrayInputStream
import java.nio.MappedByteBuffer
import app.support.SupportStatement
import app.ui.helpers.showView
import app.auth.AuthContext
import app.camera.TallModeEvent
import app.camera.AllDishesFilter
import app.tracing.TraceSettings
import app.fields.SearchFieldView
import app.fields.ContentView

/**
 * Runs one of several deferred actions on [target]; [type] selects which one.
 */
class DispatchRunnable(val target: Any, val type: Int) : Runnable {


    /**
     * Type and target are fixed at construction, so each run of the same instance repeats the same
     * branch on the same object.
     */
    override fun run() {
        // Values with no branch of their own, which includes 18, any value above 28 and any
        // negative value, fall to the else branch and need a DeferredAction target.
        when (type) {
            0 -> {
                val coroutine = target as SaveRecipeFoodsCoroutine
                // The completer is read as nullable; when it is already null the branch does
                // nothing, so a second run after completion has no effect.
                val completer = coroutine.completer as ResultCompleter?
                if (completer != null) {
                    completer.complete(null)
                    // Clearing the field right after completing makes the completion happen at
                    // most once per stored completer.
                    coroutine.completer = null
                }
            }

            1 -> {
                (target as PaidEventListener).onEvent()
            }

            2 -> {
                // Reaches the request through the holder's state cast to ConstraintFrameBinding; a
                // null request skips the whole branch.
                val holder = ((target as ViewStateHolder)
                    .state as ConstraintFrameBinding)
                    .request as RequestHolder?
                if (holder != null) {
                    val tracker = holder.tracker
                    com.bumptech.glide.c_2.c()
                    // Only a tracker that is neither finished nor already paused is marked paused,
                    // so a finished tracker keeps its state.
                    if (!tracker.finished && !tracker.paused) {
                        tracker.paused = true
                    }
                }
            }

            3 -> {

                // The view itself is passed to showSoftInput, so it is the view asking for input;
                // the !! throws if the input method service cannot be obtained.
                val view = target as View
                (ContextCompat.getSystemService(
                    view.context, InputMethodManager::class.java)!!)
                        .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }

            4 -> {
                RefreshTask.execute(target as RefreshTask)
            }

            5 -> {
                val event = target as TallModeEvent
                // applyState(false) is called only when the filter's state equals 4; any other
                // state leaves the filter untouched.
                if (event.filter.state == 4) {
                    event.filter.applyState(false)
                }
            }

            6 -> {
                val statement = target as SupportStatement
                // restart is called only when the filter reports state 9; every other state leaves
                // it as it is.
                if ((statement.filter as AllDishesFilter).state == 9) {
                    (statement.filter as AllDishesFilter).restart()
                }
            }

            7 -> {
                (target as PendingFuture).cancel(true)
            }

            8 -> {
                val fragment = target as ScanCameraFragment
                // Nothing starts when the fragment is not visible, so a run arriving after the
                // fragment is hidden does nothing.
                if (fragment.isVisible) {

                    // The preview display's id is stored on the fragment before
                    // ScanProcessCoroutine, which receives the fragment, is launched.
                    fragment.selectedCameraIndex = (fragment.binding as ScanCameraBinding).previewView.display.displayId
                    CoroutineLauncher.launch(Y_2.f(fragment), null, null,
                        ScanProcessCoroutine(fragment, null), 3)
                }
            }

            9 -> {
                SyncTask.process(target as SyncTask)
            }

            10 -> {
                (target as ChunkLoaderCallback).close()
            }

            11 -> {
                val loader = target as ChunkLoader
                // The closed flag is set before refresh, so refresh already sees the loader as
                // closed.
                loader.closed = true
                loader.refresh()
            }

            12 -> {
                (target as ViewStateUpdater).apply()
            }

            13 -> {
                (target as LoadCaloriesDailyLambda).execute()
            }

            14 -> {
                // A null map skips the loop; otherwise every handle among the map's values is
                // released, in the map's iteration order.
                val handles = (target as BillingConfig).handles as HandleMap?
                if (handles != null) {
                    for (handle in handles.values as Collection<Handle>) {
                        handle.release()
                    }
                }
            }

            15 -> {
                val settler = target as SaveWaterCoroutine
                // posted is cleared before anything else, so the flag is false on every path out
                // of this branch.
                settler.posted = false
                val behavior = settler.behavior as SideSheetBehavior<*>
                val dragHelper: DragHelper? = behavior.i
                // When the drag helper exists and continueSettling returns true, settleTo is
                // called again with the same target state; otherwise behavior.x gets the target
                // state only when behavior.h equals 2, and any other value does nothing.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settler.settleTo(settler.targetState)
                } else if (behavior.h == 2) {
                    behavior.x(settler.targetState)
                }
            }

            16 -> {
                val loader = target as FrameLoader
                // Same pattern as type 11: the stopped flag is set before refresh so refresh sees
                // it.
                loader.stopped = true
                loader.refresh()
            }

            17 -> {
                // Same release loop as type 14, but the handles come from a ConstraintFrameBinding
                // target.
                val handles = (target as ConstraintFrameBinding).handles as HandleMap?
                if (handles != null) {
                    for (handle in handles.values as Collection<Handle>) {
                        handle.release()
                    }
                }
            }

            19 -> {
                val fragment = target as AddFoodFragment
                // Scrolls the list back to the top only when the adapter has items, so an empty
                // list is left alone.
                if (fragment.getAdapter().itemCount > 0)
                    ((fragment.binding as AddFoodFragmentBinding).listLayout.foodList as RecyclerView).smoothScrollToPosition(0)

                // isFirstLoad is cleared before showView, so the hide-list image is shown on the
                // first run only.
                if (fragment.isFirstLoad) {
                    fragment.isFirstLoad = false
                    showView((fragment.binding as AddFoodFragmentBinding).listLayout.hideList as ImageView)
                }
            }

            20 -> {
                val worker = target as ConstraintTrackingWorker
                // If f already holds a CancelledResult, nothing is delegated and no outcome is
                // set.
                if ((worker.f.value is CancelledResult)) return

                // The delegate's class name is read from input data under the
                // ConstraintTrackingWorker argument key; null and empty names end the branch the
                // same way.
                val className: String? = worker.inputData.b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                val log: t_2 = t_2.d()

                if (className == null || className.length == 0) {
                    log.b(WorkerTags.TAG_PREFIXED_WORKER, "No worker to delegate to.")
                    val future = worker.f
                    future.set(androidx.work.o_2())
                    return
                }
                // The factory's result for that name is stored in worker.g; a null result ends the
                // branch with the same outcome as a missing name.
                worker.g = worker.workerFactory.a(worker.applicationContext, className, worker.b)

                if (worker.g == null) {
                    log.a(WorkerTags.TAG_PREFIXED_WORKER, "No worker to delegate to.")
                    val future = worker.f
                    future.set(androidx.work.o_2())
                    return
                }

                val workManager: WorkManagerProvider = WorkManagerProvider.getInstance(worker.applicationContext)
                val workSpecDao: AddFoodBinding = workManager.workDatabase.workSpecDao()
                val workSpecId = worker.id.toString()
                // The spec is looked up by the worker's id as a string; without a stored spec the
                // branch returns before any watcher is started.
                val workSpec: WorkSpecRecord? = workSpecDao.getWorkSpec(workSpecId)

                if (workSpec == null) {
                    val future = worker.f
                    future.set(androidx.work.o_2())
                    return
                }


                val trackers: ConstraintTrackers = workManager.trackers
                val constraints = AppDependencies(trackers)
                val dispatcher: CoroutineDispatcher = workManager.workTaskExecutor.taskCoroutineDispatcher

                // The watcher job starts before the constraint check, and the type 21 runnable
                // added to f right after cancels it, so its cancellation is tied to f rather than
                // to one particular exit path below.
                val job: ConstraintJob = ConstraintWatcher.listen(constraints, workSpec, dispatcher, worker)

                worker.f.addListener(DispatchRunnable(job, 21), DispatchingExecutor(1))

                // Unmet constraints set p_2 rather than the o_2 used for a missing delegate, and
                // the log asks for a retry.
                if (!constraints.areConstraintsMet(workSpec)) {
                    log.a(WorkerTags.TAG_PREFIXED_WORKER,
                        "Constraints not met for delegate " + className + ". " + "Requesting retry.")
                    val future = worker.f
                    future.set(androidx.work.p_2())
                    return
                }

                log.a(WorkerTags.TAG_PREFIXED_WORKER, "Constraints met for delegate " + className)


                try {

                    val delegate = worker.g
                    // A PairedRunnable of kind 29, holding the worker and this same result, is
                    // added as a listener on the worker's background executor.
                    val startFuture: Optional = delegate!!.startWork()
                    startFuture.addListener(PairedRunnable(29, worker, startFuture), worker.backgroundExecutor)

                } catch (e: Throwable) {
                    val tag = WorkerTags.TAG_PREFIXED_WORKER
                    val message =
                        StringUtils.join("Delegated worker ", className, " threw exception in startWork.")
                    // The exception itself is logged only through Log.d under this check; what
                    // follows depends on the catch, not on the exception's type.
                    if (log.a <= Log.DEBUG) {
                        Log.d(tag, message, e)
                    }
                    // The outcome is chosen under worker.c by reading worker.d: true gives the
                    // same p_2 as unmet constraints, false the o_2 used for a missing delegate.
                    synchronized(worker.c) {
                        if (worker.d) {
                            log.a(tag, "Constraints were unmet, Retrying.")
                            val future = worker.f
                            future.set(androidx.work.p_2())
                        } else {
                            val future = worker.f
                            future.set(androidx.work.o_2())
                        }
                    }
                }
            }


            21 -> {
                val job: Job = target as ConstraintJob
                // Cancels the watcher job that type 20 started, passing null.
                job.cancel(null)
            }

            22 -> {
                (target as SearchFieldView).setActive(true)
            }

            23 -> {
                val view = target as ContentView
                // The popup state is read once and used for both the call and the field;
                // updatePopupState runs first, so during that call popupShowing still holds the
                // previous value.
                val popupShowing = view.autoCompleteView.isPopupShowing
                view.updatePopupState(popupShowing)
                view.popupShowing = popupShowing
            }

            24 -> {
                (target as TextInputLayout).f.requestLayout()
            }

            25 -> {
                loadEmojiMetadata()
            }

            26 -> {
                MealFoodRepositories.closeStream(target as ByteArrayInputStream)
            }

            27 -> {
                (target as TaskDispatcher).dispatch()
            }

            28 -> {
                (target as JobRunner).start()
            }

            else -> (target as DeferredAction).execute()
        }
    }

    /**
     * Builds a MetadataRepo from a fetched font and passes it to loaderCallback.onLoaded, or
     * passes any Throwable raised on the way to onFailed; cleanUp follows either report. The
     * callback is read again under the lock when reporting, so a callback cleared meanwhile gets
     * no report.
     */
    private fun loadEmojiMetadata() {
        val config = target as AmountRecipeFoodConverters
        synchronized(config.lock) {
            // A null callback at the start means the method returns without fetching and without
            // calling cleanUp.
            if (config.loaderCallback == null) {
                return
            }
        }
        try {
            val fontResult: FontResult = config.fetchFont()
            if (fontResult.resultCode == 2) {
                val lock = config.lock
                synchronized(lock) {
                }
            }
            // Any nonzero result code, 2 included, becomes a RuntimeException that the outer catch
            // turns into onFailed.
            if (fontResult.resultCode != 0) {
                throw RuntimeException(
                    "fetchFonts result is not OK. (" + fontResult.resultCode + ")"
                )
            }
            var repo: MetadataRepo
            try {
                val traceId = TraceSettings.level
                // This outer trace section wraps the whole build and is ended in the finally
                // below, so it is closed even when an exception escapes.
                android.os.Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val context = config.context

                val typeface = AuthContext.impl.createTypeface(context, arrayOf<FontResult>(fontResult), 0)


                val buffer: MappedByteBuffer? = FontFiles.mapFile(config.context, fontResult.uri)
                // A missing mapped buffer and a missing typeface raise the same exception, and
                // both trace finally blocks still run.
                if (buffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }
                try {
                    // The inner section covers only the repository constructor and has its own
                    // finally, so sections close in reverse order of opening.
                    android.os.Trace.beginSection("EmojiCompat.MetadataRepo.create")
                    repo = MetadataRepo(typeface, android.support.v4.media.session.b_2.o(buffer))
                } finally {
                    android.os.Trace.endSection()
                }
            } finally {
                val traceId4 = TraceSettings.level
                android.os.Trace.endSection()
            }
            // onLoaded runs while holding the lock, so it cannot interleave with other code that
            // takes the same lock to change loaderCallback.
            synchronized(config.lock) {
                val listener: AmountMealFoodConverters? = config.loaderCallback
                listener?.onLoaded(repo)
            }
            // If onLoaded or cleanUp throws, control moves to the catch, which calls onFailed and
            // then cleanUp again.
            config.cleanUp()
        } catch (t: Throwable) {
            synchronized(config.lock) {
                val listener: AmountMealFoodConverters? =
                    config.loaderCallback
                // The failure goes to whatever callback is set at this moment; when it is null the
                // failure is not reported anywhere.
                listener?.onFailed(t)
            }
            config.cleanUp()
        }
    }

}
