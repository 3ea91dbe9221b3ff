package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.audio.hearing.visualization.accessibility.scribe.ui.soundevents.SoundEventRecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.LinkedHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import com.google.common.flogger.GoogleLogger;
import androidx.appcompat.app.AppCompatActivity;
import com.google.common.collect.ImmutableList;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;

/**
 * Runs one of several tasks, chosen by opcode in run(), over three stored references. Each
 * constructor fills first, second and third in its own order, so which slot holds which value
 * depends on the constructor used.
 */
public final class SwitchRunnable2 implements Runnable {
    private final int opcode;
    public final Object second;
    public final Object first;
    public final Object third;

    /**
     * Tutorial form, used by opcode 1: owner goes in second, key in first and callback in third.
     */
    public SwitchRunnable2(AppCompatActivity owner, DualDisplayController key, Runnable callback, int opcode) {
        this.opcode = opcode;
        this.second = owner;
        this.first = key;
        this.third = callback;
    }

    @Override
    public final void run() {
        switch (this.opcode) {
            case 0: {
                // Case 0 finds the item equal to second and puts first in its place.
                SoundEventRecyclerView view = ((SoundEventController) this.third).recyclerView;
                int position = view.indexOfItem((SoundEvent) this.second);
                SoundEvent old = null;
                view.ensureAdapter();
                SoundEvent item = (SoundEvent) this.first;
                // A missing item gives a negative position. The range check keeps set() from
                // throwing and leaves old null, which leads to the out-of-sync warning below.
                if (position >= 0 && position < view.getItemCount()) {
                    old = (SoundEvent) view.items.set(position, item);
                    view.getAdapter().notifyItemChanged(position);
                }
                if (old == null) {
                    SoundEventLabel label = item.label;
                    ((GoogleLogger.Api) ((GoogleLogger.Api) SoundEventController.TAG.atSevere()).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/soundevents/SoundEventController", "replaceFooterLabel", 381, "SoundEventController.java")).log("Sound event view and sound event chip map are out of sync. Attempted to set position %s with label %s but the number of items in the sound event view is %s", position, label, view.getItemCount());
                }
                return;
            }
            case 1: {
                int noResult = KeyboardResultReceiver.NO_RESULT;
                Runnable runnable = (Runnable) this.third;
                TutorialHelper.showTutorial((AppCompatActivity) this.second, (DualDisplayController) this.first, runnable);
                return;
            }
            case 2: {
                LinkedHashMap last = (LinkedHashMap) this.third;
                TextSelectionController ctrl = (TextSelectionController) this.first;
                // Case 2 exports the selected text. An empty selection reports failure without
                // creating a folder or a file.
                String result = ctrl.buildSelectedText(last);
                CharSequence content = result;
                boolean empty = result.isEmpty();
                ExportRequest request = (ExportRequest) this.second;
                Object owner = request.owner;
                if (empty) {
                    ((TranscriptShareHandler) owner).onExportFinished(false, null, null);
                    return;
                }

                String transcriptFolderPath = TextFlowUtils.getExportPath((Context) request.context);
                final String TEXT_FILE_EXTENSION = "txt";

                // If the folder still does not exist, the FileOutputStream below throws, and the
                // catch reports failure.
                if (!new File(transcriptFolderPath).exists()) {
                    new File(transcriptFolderPath).mkdir();
                }
                Object transcriptFileName = request.fallback;
                // Path is folder, separator, request.fallback and ".txt". For example, folder "/x"
                // and name "t" give "/x/t.txt".
                File transcriptFile =
                    new File(
                        transcriptFolderPath
                            .concat(File.separator)
                            .concat((String) transcriptFileName)
                            .concat(".")
                            .concat(TEXT_FILE_EXTENSION));
                // The stream is closed on every path. OutputStreamWriter without a charset uses
                // the platform default charset.
                try (OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(transcriptFile))) {
                    writer.write(result);
                    String path = transcriptFile.getPath();
                    // The file gets the full text. Only the copy passed to onExportFinished is
                    // capped at 100000 chars.
                    final int MAX_LENGTH = 100000;

                    if (!TextUtils.isEmpty(content)) {
                        // Example: if index 99999 is a high surrogate and index 100000 a low one,
                        // the text is cut to 99999 chars so the pair stays whole. Otherwise it is
                        // cut to 100000.
                        if (content.length() > MAX_LENGTH) {
                          // Avoid cutting a surrogate pair in half.
                          if (Character.isHighSurrogate(
                                  content.charAt(MAX_LENGTH - 1))
                              && Character.isLowSurrogate(
                                  content.charAt(MAX_LENGTH))) {
                            content = content.subSequence(0, MAX_LENGTH - 1);
                          } else {
                            content = content.subSequence(0, MAX_LENGTH);
                          }
                        }
                    }
                    String text = content.toString();

                    ((TranscriptShareHandler) owner).onExportFinished(true, path, text);
                } catch (final IOException e) {
                    ((GoogleLogger.Api) ((GoogleLogger.Api) ((GoogleLogger.Api)
                        TextFlowUtils.TAG.atWarning()).withCause(e)).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/utils/TextFlowUtils", "saveExportedTranscription", 192, "TextFlowUtils.java")).log("Failed to write exported transcription.");
                    ((TranscriptShareHandler) owner).onExportFinished(false, null, null);
                }

                return;
            }
            case 3: {
                LinkedHashMap last = (LinkedHashMap) this.third;
                TextSelectionController ctrl = (TextSelectionController) this.first;
                // Case 3 stores the rebuilt selection first. Both follow-up tasks go through
                // View.post, so they run on the UI thread after this method returns.
                ctrl.selectedText = Optional.of(ctrl.buildSelectedText(last));
                TextFlowRecyclerView owner2 = (TextFlowRecyclerView) ctrl.viewRef.get();
                owner2.post(new DeferredRunnable(last, (Object) owner2, 1, (char[]) null));

                Object v = this.second;
                Runnable eh = new TaskRunnable(v, ctrl, 20);
                ((TextFlowRecyclerView) v).post(eh);
                return;
            }
            /* Kinds 4 to 11 and the default are decompiled gRPC transport and other library internals
               merged into this class: nothing in the tree constructs them and the types they name are
               not in it, so they stay out of the build, as do their constructors below.
            case 4: {
                Object store = ((hsu) this.third).b;
                Object session = this.second;
                ((hsq) this.first).c((cye) session, (hsf) store);
                return;
            }
            case 5: {
                // Cases 5 to 7 differ only in the opcode (9, 7, 8) given to the DeferredRunnable
                // run on second's executor.
                DeferredRunnable task = new DeferredRunnable(this.third, this.first, 9, (char[]) null);
                ((hvm) this.second).a_2.execute(task);
                return;
            }
            case 6: {
                DeferredRunnable task = new DeferredRunnable(this.third, this.first, 7, (char[]) null);
                ((hvm) this.second).a_2.execute(task);
                return;
            }
            case 7: {
                DeferredRunnable task = new DeferredRunnable(this.third, this.first, 8, (char[]) null);
                ((hvm) this.second).a_2.execute(task);
                return;
            }
            case 8: {
                hyk key = ((iat) this.third).a;
                hys serverCall = ((hyp) this.second).a;
                ibu result = serverCall.j.a(key);
                // Only when result.o() is false is the derived value passed to f() and a(null)
                // called on first. Otherwise nothing happens.
                if (!result.o()) {
                    serverCall.f(serverCall.g.e(key, result));
                    ((hzc) this.first).a(null);
                    return;
                }
                return;
            }
            case 9: {
                jbl listener = ((jji) this.third).e;
                listener.a((ism) this.second, (jeg) this.first);
                return;
            }
            case 10: {
                jjh delayedListener = (jjh) this.third;
                jfj pendingStatus = delayedListener.b;
                Object trailers = this.second;
                Object status = this.first;
                // A status already stored on the listener replaces the one passed in, and the
                // trailers are replaced by a new jeg(0).
                if (pendingStatus != null) {
                    status = delayedListener.b;
                    trailers = new jeg(0);
                }
                try {
                    delayedListener.d.m((jfj) status, (jeg) trailers);
                    return;
                } catch (RuntimeException ex) {
                    jji.a.logp(Level.WARNING, "io.grpc.internal.DelayedClientCall$DelayedListener$3", "run", "Exception thrown by onClose() in ClientCall", ex);
                    return;
                }
            }
            case 11: {
                jky transportListener = (jky) this.third;
                jla subchannel = transportListener.c;
                // After shutdown, a late transport event changes nothing.
                if (subchannel.p.a == jbu.SHUTDOWN) {
                    return;
                }
                jmm pendingTransport = subchannel.o;
                jiz transport = transportListener.a;
                // The closed transport was the active one: clear it, reset the address index, go
                // IDLE and record the disconnection metrics.
                if (pendingTransport == transport) {
                    subchannel.o = null;
                    jkx index = subchannel.h;
                    index.c();
                    subchannel.b(jbu.IDLE);
                    jpg metrics = subchannel.s;
                    String target = subchannel.t;
                    String address = jky.g(index.a());
                    String authority = jky.f(index.a(), jce.b);
                    String reason = ((jjo) this.first).a();
                    String locality = jky.e((jfe) index.a().a(jkf.a));
                    jfb disconnectionsKey = jpg.b;
                    ImmutableList labels = ImmutableList.of(target);
                    ImmutableList values = ImmutableList.of(address, authority, reason);
                    jem recorder = metrics.a_2;
                    recorder.a(disconnectionsKey, labels, values);
                    recorder.b(jpg.e, ImmutableList.of(target), ImmutableList.of(locality, address, authority));
                    return;
                }
                // The closed transport was the one still connecting: count the attempt and move on
                // to the next address.
                if (subchannel.n == transport) {
                    jpg metrics = subchannel.s;
                    String target = subchannel.t;
                    jkx index = subchannel.h;
                    String address = jky.g(index.a());
                    String authority = jky.f(index.a(), jce.b);
                    jfb attemptsKey = jpg.d;
                    ImmutableList labels = ImmutableList.of(target);
                    ImmutableList values = ImmutableList.of(address, authority);
                    metrics.a_2.a(attemptsKey, labels, values);

                    Preconditions.checkState(subchannel.p.a == jbu.CONNECTING, "Expected state is CONNECTING, actual state is %s", subchannel.p.a);

                    jce addressGroup = (jce) index.a.get(index.b);
                    // c walks addresses inside group b. Past the last one it moves to group b+1,
                    // address 0. With group sizes [2,1]: (0,0), (0,1), (1,0), then (2,0), which
                    // means all are tried.
                    if (++index.c >= addressGroup.e.size()) {
                        index.b++;
                        index.c = 0;
                    }
                    // Every address has been tried: reset the index, enter TRANSIENT_FAILURE with
                    // the given status and, unless subchannel.e is set, schedule a reconnect.
                    if (index.b >= index.a.size()) {
                        jla.i(subchannel);
                        index.c();
                        Object statusValue = this.second;
                        jfo syncContext = subchannel.g;
                        syncContext.c();
                        jfj status = (jfj) statusValue;
                        // The status carried in second must be an error. An OK status fails this
                        // check.
                        Preconditions.checkArgument(!status.g(), "The error status must not be OK");
                        subchannel.d(new jbv(jbu.TRANSIENT_FAILURE, status));
                        if (!subchannel.e) {
                            // The object in u is created on the first failure and reused on later
                            // ones.
                            if (subchannel.u == null) {
                                subchannel.u = new jju();
                            }
                            Object[] args = new Object[2];
                            long delayNanos = subchannel.u.a() - subchannel.j.a(TimeUnit.NANOSECONDS);
                            jbk channelLogger = subchannel.d;
                            args[0] = jla.k(status);
                            args[1] = delayNanos;
                            channelLogger.b(2, "TRANSIENT_FAILURE ({0}). Will reconnect after {1} ns", args);
                            // Only one reconnect task may be outstanding. A leftover one fails
                            // this check.
                            Preconditions.checkState(subchannel.v == null, "previous reconnectTask is not done");
                            ScheduledRunnable reconnectTask = new ScheduledRunnable(subchannel, 15, null);
                            ScheduledExecutorService executor = subchannel.b;
                            subchannel.v = syncContext.d(reconnectTask, delayNanos, TimeUnit.NANOSECONDS, executor);
                            return;
                        }
                        return;
                    }
                    // Addresses remain, so subchannel.h() runs with the advanced index.
                    subchannel.h();
                    return;
                }
                return;
            }
            default: {
                jod pending = (jod) this.second;
                // b is tested and a() called under pending.a's lock. Once b is set, the callback
                // is never dispatched.
                synchronized (pending.a) {
                    if (pending.b) {
                        return;
                    }
                    pending.a();
                }
                CallbackRunnable callback = new CallbackRunnable(this, this.third, 4);
                ((joh) this.first).b.g.execute(callback);
                return;
            }
            */
        }
    }

    /**
     * Text selection form, used by opcodes 2 and 3. Second must be an ExportRequest for 2 and a
     * TextFlowRecyclerView for 3.
     */
    public SwitchRunnable2(TextSelectionController controller, LinkedHashMap segments, Object target, int opcode) {
        this.opcode = opcode;
        this.first = controller;
        this.third = segments;
        this.second = target;
    }

    /**
     * Form used by opcode 4.
     */
    /*
    public SwitchRunnable2(hsu repository, hsq writer, cye session, int opcode) {
        this.opcode = opcode;
        this.third = repository;
        this.first = writer;
        this.second = session;
    }
    */

    /**
     * Form used by opcodes 5 to 7.
     */
    /*
    public SwitchRunnable2(hvm executorHolder, Runnable runnable, ActivityHolder holder, int opcode) {
        this.opcode = opcode;
        this.second = executorHolder;
        this.third = runnable;
        this.first = holder;
    }
    */

    /**
     * Form used by opcode 8.
     */
    /*
    public SwitchRunnable2(hyp call, iat request, hzc future, int opcode) {
        this.opcode = opcode;
        this.third = request;
        this.first = future;
        this.second = call;
    }
    */

    public SwitchRunnable2(Object third, Object second, Object first, int opcode) {
        this.opcode = opcode;
        this.third = third;
        this.second = second;
        this.first = first;
    }

    /**
     * The marker array only selects this overload. Unlike the one above, the second argument lands
     * in first.
     */
    public SwitchRunnable2(Object third, Object first, Object second, int opcode, byte[] marker) {
        this.opcode = opcode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /*
    public SwitchRunnable2(joh owner, jod pending, joi listener, int opcode) {
        this.opcode = opcode;
        this.second = pending;
        this.third = listener;
        this.first = owner;
    }
    */
}
