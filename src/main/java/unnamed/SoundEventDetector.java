/*
 * Runs an audio event classifier over a stream of audio bytes. Each feedAudio call converts the
 * bytes to float samples and appends them to a 32000-sample circular buffer. Once 15600 unread
 * samples are present, it copies one window into inputBuffer and runs the interpreter, which fills
 * scores with one value per label. The scores are paired with labels from the label map asset into
 * an ItemList, published as latestResult, and filtered and dispatched when resultObserver is set.
 * close frees the interpreter and resampler once, and feedAudio fails its state check afterwards.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import com.google.audio.hearing.common.resample.QResampler;
import com.google.audio.hearing.common.resample.ResamplerUtil;


import java.io.FileInputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.LongBuffer;
import java.nio.MappedByteBuffer;
import java.nio.ShortBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.tensorflow.lite.NativeInterpreterWrapper;
import org.tensorflow.lite.TensorImpl;
import com.google.common.flogger.GoogleLogger;
import com.google.common.collect.ImmutableList;
import com.google.common.io.ByteStreams;
import com.google.common.base.Preconditions;

public final class SoundEventDetector {
    private static final GoogleLogger logger = GoogleLogger.forInjectedClassName(
            "com/google/audio/hearing/daredevil/android/SoundEventDetectionTFLite");
    /**
     * Capacity of the circular sample buffer, in samples; unread samples beyond this count are
     * treated as lost and skipped.
     */
    private static final int BUFFER_SIZE = 32000;
    /**
     * Samples per inference window, copied whole into inputBuffer. It must not exceed BUFFER_SIZE:
     * available samples are capped at the capacity, so a larger window would never be reached.
     */
    private static final int MAX_INFERENCE_SIZE = 15600;

    /**
     * Both locks are static, so every detector instance shares them. stateLock guards
     * latestResult, and inferenceLock keeps close from shutting the interpreter during a run.
     */
    private static final Object stateLock = new Object();
    private static final Object inferenceLock = new Object();

    private final Interpreter interpreter;
    /**
     * Label names indexed by model output position; its size fixes the length of scores.
     */
    private final ImmutableList labels;
    /**
     * True until the first close; feedAudio checks it, and close flips it with compareAndSet.
     */
    public final AtomicBoolean isOpen;
    private final QResampler resampler;
    private final CircularFloatBuffer audioBuffer;
    private final CircularFloatBufferReader audioReader;
    /**
     * Reused for every inference; it holds one MAX_INFERENCE_SIZE window copied out of
     * audioBuffer.
     */
    private final float[] inputBuffer;

    /**
     * Optional listener; when it is non-null, each inference's filtered result is sent to its
     * config.
     */
    public ConfigWrapper resultObserver;
    /**
     * Output holder shaped [1][labels.size()]; the interpreter writes the scores into it in place
     * on each run.
     */
    private float[][] scores;
    private ItemList latestResult;

    /**
     * The threshold asset is checked first, and the detector is built only after that check
     * returns.
     */
    public static SoundEventDetector create(Context context) throws IOException {
        SoundEventRegistry.verify(SoundEventRegistry.readAsset(context, "audio_set_960ms_label_thresholds.binarypb"));
        return new SoundEventDetector(context);
    }


    protected SoundEventDetector(Context context) throws IOException {
        // The model is memory-mapped read-only from the asset's start offset and declared length,
        // and the interpreter is built directly on that mapping.
        AssetFileDescriptor modelFd = context.getAssets().openFd("audio_set_960ms.tflite");
        FileChannel channel = new FileInputStream(modelFd.getFileDescriptor()).getChannel();
        MappedByteBuffer modelBuffer = channel.map(FileChannel.MapMode.READ_ONLY, modelFd.getStartOffset(), modelFd.getDeclaredLength());
        InterpreterOptions options = new InterpreterOptions();
        Interpreter interp = new Interpreter(modelBuffer, options);
        byte[] labelProto = ByteStreams.toByteArray(context.getAssets().open("audio_set_label_string_map.binarypb", 3));
        LabelStringMap proto = (LabelStringMap) ProtoBase.parseFrom(LabelStringMap.DEFAULT_INSTANCE, labelProto);
        // Each entry's index picks its slot, so the indices must cover 0 to entries-1 exactly
        // once. An index past the end throws ArrayIndexOutOfBoundsException, and a repeated index
        // overwrites an earlier name. A slot left null makes ImmutableList.copyOf throw
        // NullPointerException.
        String[] labels = new String[proto.entries.size()];
        Iterator iterator = proto.entries.iterator();
        while (iterator.hasNext()) {
            LabelStringEntry label = (LabelStringEntry) iterator.next();
            int index = (int) label.index;
            String name = label.name;
            labels[index] = name;
        }
        ImmutableList labelsList = ImmutableList.copyOf(labels);
        this.scores = null;
        this.latestResult = null;
        this.isOpen = new AtomicBoolean(true);
        this.interpreter = interp;
        this.labels = labelsList;
        this.inputBuffer = new float[MAX_INFERENCE_SIZE];
        // Sized from the label count, so the model output must be shaped [1][labels]; feedAudio
        // rejects any other shape when it copies outputs.
        this.scores = new float[1][((ImmutableList) this.labels).size()];
        this.resampler = new QResampler();
        CircularFloatBuffer buffer = new CircularFloatBuffer(BUFFER_SIZE);
        this.audioBuffer = buffer;
        // Registers the one reader this detector uses, under the lock that guards the buffer's
        // reader list.
        synchronized (buffer.readers) {
            CircularFloatBufferReader reader = new CircularFloatBufferReader(this.audioBuffer);
            buffer.readers.add(reader);
            this.audioReader = reader;
        }
    }

    /**
     * Returns the last published ItemList, or ItemList.DEFAULT_INSTANCE before any inference has
     * completed; the read happens under the shared stateLock.
     */
    public final ItemList getLatestResult() {
        synchronized (stateLock) {
            ItemList result = this.latestResult;
            if (result == null) {
                return ItemList.DEFAULT_INSTANCE;
            }
            return result;
        }
    }

    public final void close() {
        // compareAndSet makes teardown run only for the first caller; later calls do nothing, not
        // even log.
        if (this.isOpen.compareAndSet(true, false)) {
            // Closing under inferenceLock waits for any run in progress, since feedAudio holds the
            // same lock for the whole inference.
            synchronized (inferenceLock) {
                this.interpreter.close();
            }
            QResampler resampler = this.resampler;
            long ptr = resampler.nativePtr;
            // The native resampler is freed once and its pointer zeroed; a pointer that is already
            // zero only logs a warning.
            if (ptr != 0) {
                resampler.destroy(ptr);
                resampler.nativePtr = 0L;
                return;
            }
            ((GoogleLogger.Api) ((GoogleLogger.Api) QResampler.logger.atWarning())
                    .withInjectedLogSite("com/google/audio/hearing/common/resample/QResampler", "destroy", 77, "QResampler.java"))
                    .log("destroy() called multiple times or without call to init()!");
        }
    }

    /**
     * Requires an open detector (IllegalStateException otherwise) and an even byte count
     * (IllegalArgumentException otherwise). Each call runs at most one inference, so when more
     * than one window is pending, the rest waits for later calls.
     */
    public final void feedAudio(byte[] data, int length) {
        Preconditions.checkState(this.isOpen.get());
        Preconditions.checkArgument(length % 2 == 0, "Input length must be even length. Received: %s", length);
        float[] floats = ResamplerUtil.audioBytesToAudioSamples(data, 0, length);
        float[] samplesArray = Arrays.copyOf(floats, floats.length);
        int samplesLength = samplesArray.length;
        // A failed write only logs, and processing continues with whatever the buffer holds.
        if (!audioBuffer.write(samplesArray, samplesLength)) {
            ((GoogleLogger.Api) ((GoogleLogger.Api) logger.atSevere())
                    .withInjectedLogSite("com/google/audio/hearing/daredevil/android/SoundEventDetectionTFLite", "run", 189, "SoundEventDetectionTFLite.java"))
                    .log("Sound Event Detection failed to keep up with incoming samples. Dropping to catch up.");
        }


        CircularFloatBufferReader reader = this.audioReader;
        float[] target = this.inputBuffer;
        CircularFloatBuffer buf = (CircularFloatBuffer) reader.source;
        // unread counts samples written but not yet consumed by this reader, measured over the
        // whole stream rather than as buffer positions.
        long unread = buf.totalWritten - reader.readCount;
        int capacity = buf.capacity;
        long capacityLong = capacity;
        // Example: 40000 written and 0 read gives unread 40000, which is over the 32000 capacity,
        // so lost is 24400. readCount becomes 24400, and exactly 15600 samples, one window, remain
        // unread.
        if (unread > capacityLong) {
            // The writer overran this reader; skip ahead so only the newest window remains.
            long lost = unread - MAX_INFERENCE_SIZE;
            // The position moves by lost modulo capacity because it is an index into the ring's
            // data, while readCount keeps the full stream count.
            reader.advance((int) (lost % capacityLong));
            reader.readCount += lost;
            ((GoogleLogger.Api) ((GoogleLogger.Api) CircularFloatBuffer.logger.atWarning())
                    .withInjectedLogSite("com/google/audio/hearing/common/CircularFloatBuffer", "internalRead", 220, "CircularFloatBuffer.java"))
                    .log("We lost data before this read!");
        }

        // Capped at capacity, since older samples have been overwritten. Fewer samples than one
        // full window return without inference and stay for the next call.
        int availableSamples = (int) Math.min(capacityLong, buf.getTotalWritten() - reader.readCount);
        if (availableSamples < MAX_INFERENCE_SIZE) {
            return;
        }
        int readStart = reader.position;
        // readEnd is exclusive; a readEnd below readStart means the window runs past the end of
        // data and must be copied in two parts.
        int readEnd = (readStart + MAX_INFERENCE_SIZE) % capacity;
        if (readStart < readEnd) {
            System.arraycopy(buf.data, readStart, target, 0, readEnd - readStart);
        } else {
            // Example: start 24400 gives end (24400+15600)%32000 = 8000, which is below start, so
            // 7600 samples come from the tail of data and 8000 from its front.
            float[] samples = buf.data;
            System.arraycopy(samples, readStart, target, 0, capacity - readStart);
            // firstPart equals capacity - readStart because position has not moved yet; the second
            // copy fills the rest of the window from index 0.
            int firstPart = capacity - reader.position;
            System.arraycopy(samples, 0, target, firstPart, MAX_INFERENCE_SIZE - firstPart);
        }
        // Consumes exactly one window: the ring position and the stream count both move by
        // MAX_INFERENCE_SIZE.
        reader.advance(MAX_INFERENCE_SIZE);
        reader.readCount += MAX_INFERENCE_SIZE;


        // The single model input is the reused inputBuffer array itself.
        Object[] input = new Object[]{target};

        // The whole run, from input copy to output read, holds inferenceLock so close cannot shut
        // the interpreter midway. The output map binds output 0 to scores.
        synchronized (inferenceLock) {
            Interpreter interp = this.interpreter;
            Object[] inputs = input;
            Map outputs = new HashMap();
            outputs.put(0, this.scores);
            interp.checkNotClosed();
            NativeInterpreterWrapper wrapper = interp.wrapper;
            // Reset to -1 so the duration stays -1 if anything below throws; the measured time is
            // stored only after the outputs are copied.
            wrapper.inferenceDurationNanoseconds = -1L;
            TensorImpl tensor = wrapper.getInputTensor();
            Object data1 = inputs[0];
            int[] dims;
            // The input here is a float array, so its shape is compared with the tensor's; a
            // matching shape leaves dims null and skips the resize.
            if (data1 == null || data1 instanceof Buffer) {
                dims = null;
            } else {
                tensor.throwIfTypeIsIncompatible(data1);
                dims = tensor.computeShapeOf(data1);
                if (Arrays.equals(tensor.shapeCopy, dims)) {
                    dims = null;
                }
            }
            // When resizeInput returns true, memory is marked unallocated, which forces
            // allocateTensors below, and the cached input shape is refreshed.
            if (dims != null && NativeInterpreterWrapper.resizeInput(wrapper.interpreterHandle, wrapper.errorHandle, 0, dims, false)) {
                wrapper.isMemoryAllocated = false;
                TensorImpl inputTensor = wrapper.inputTensors[0];
                if (inputTensor != null) {
                    inputTensor.refreshShape();
                }
            }
            boolean allReadyBeforeRun = false;
            // allReadyBeforeRun records that tensors were allocated in this call, so output shapes
            // are refreshed again after the run as well as now.
            if (!wrapper.isMemoryAllocated) {
                wrapper.isMemoryAllocated = true;
                allReadyBeforeRun = true;
                NativeInterpreterWrapper.allocateTensors(wrapper.interpreterHandle, wrapper.errorHandle);

                for (TensorImpl output : wrapper.outputTensors) {
                    if (output != null) {
                        output.refreshShape();
                    }
                }
            }
            // The input tensor and data are read again after any resize and allocation; type and
            // shape are then checked before writing.
            tensor = wrapper.getInputTensor();
            data1 = inputs[0];
            if (data1 == null) {
                if (!TensorImpl.hasDelegateBufferHandle(tensor.nativeHandle)) {
                    throw new IllegalArgumentException(
                            "Null inputs are allowed only if the Tensor is bound to a buffer handle.");
                }
            } else {
                tensor.throwIfTypeIsIncompatible(data1);
                boolean toIntArray = data1 instanceof Buffer;

                // A Buffer input must match the tensor's byte count exactly; a non-ByteBuffer is
                // counted by the element size of the tensor type.
                if (toIntArray) {
                    Buffer buffer = (Buffer) data1;
                    int expectedNumBytes = tensor.numBytes();
                    int providedNumBytes;
                    if (data1 instanceof ByteBuffer)
                        providedNumBytes = buffer.capacity();
                    else
                        providedNumBytes = buffer.capacity() * DataTypes.byteSize(tensor.dtype);

                    if (expectedNumBytes != providedNumBytes) {
                        throw new IllegalArgumentException(
                                String.format("Cannot copy to a TensorFlowLite tensor (%s) with %d bytes from a Java Buffer with %d bytes.", new Object[]{
                                        tensor.name(),
                                        expectedNumBytes,
                                        providedNumBytes
                                }));
                    }

                } else {
                    dims = tensor.computeShapeOf(data1);

                    if (!Arrays.equals(dims, tensor.shapeCopy)) {
                        throw new IllegalArgumentException(
                                String.format("Cannot copy to a TensorFlowLite tensor (%s) with shape %s from a Java object with shape %s.", new Object[]{
                                        tensor.name(),
                                        Arrays.toString(tensor.shapeCopy),
                                        Arrays.toString(dims)
                                }));
                    }
                }

                // With the float array used here, writing goes through writeMultiDimensionalArray.
                // The Buffer branches write direct native-order buffers straight to the tensor and
                // copy any other buffer through the tensor's buffer view.
                if (toIntArray) {

                    Buffer buffer = (Buffer) data1;

                    if (buffer instanceof ByteBuffer) {
                        ByteBuffer typedBuffer = ((ByteBuffer) buffer);
                        if (typedBuffer.isDirect() && typedBuffer.order() == ByteOrder.nativeOrder()) {
                            tensor.writeDirectBuffer(tensor.nativeHandle, buffer);
                        } else {
                            tensor.buffer().put(typedBuffer);
                        }

                    } else if (buffer instanceof LongBuffer) {
                        LongBuffer typedBuffer = (LongBuffer) buffer;
                        if (typedBuffer.isDirect() && typedBuffer.order() == ByteOrder.nativeOrder()) {
                            tensor.writeDirectBuffer(tensor.nativeHandle, buffer);
                        } else {
                            tensor.buffer().asLongBuffer().put(typedBuffer);
                        }
                    } else if (buffer instanceof FloatBuffer) {
                        FloatBuffer typedBuffer = (FloatBuffer) buffer;
                        if (typedBuffer.isDirect() && typedBuffer.order() == ByteOrder.nativeOrder()) {
                            tensor.writeDirectBuffer(tensor.nativeHandle, buffer);
                        } else {
                            tensor.buffer().asFloatBuffer().put(typedBuffer);
                        }
                    } else if (buffer instanceof IntBuffer) {
                        IntBuffer typedBuffer = (IntBuffer) buffer;
                        if (typedBuffer.isDirect() && typedBuffer.order() == ByteOrder.nativeOrder()) {
                            tensor.writeDirectBuffer(tensor.nativeHandle, buffer);
                        } else {
                            tensor.buffer().asIntBuffer().put(typedBuffer);
                        }
                    } else if (buffer instanceof ShortBuffer) {
                        ShortBuffer typedBuffer = (ShortBuffer) buffer;
                        if (typedBuffer.isDirect() && typedBuffer.order() == ByteOrder.nativeOrder()) {
                            tensor.writeDirectBuffer(tensor.nativeHandle, buffer);
                        } else {
                            tensor.buffer().asShortBuffer().put(typedBuffer);
                        }
                    } else
                        throw new IllegalArgumentException(
                                "Unexpected input buffer type: ".concat(buffer.toString()));

                } else if (tensor.dtype == 5 && tensor.shapeCopy.length == 0) {
                    tensor.writeScalar(tensor.nativeHandle, data1);
                } else if (data1.getClass().isArray()) {
                    tensor.writeMultiDimensionalArray(tensor.nativeHandle, data1);
                } else {
                    tensor.writeScalar(tensor.nativeHandle, data1);
                }
            }
            // Only the native run is timed; resizing, allocation and input copying are left out.
            long inferenceStartTime = System.nanoTime();

            NativeInterpreterWrapper.run(wrapper.interpreterHandle, wrapper.errorHandle);

            long inferenceEndTime = System.nanoTime();
            long inferenceDurationNs = inferenceEndTime - inferenceStartTime;

            if (allReadyBeforeRun) {
                for (TensorImpl output : wrapper.outputTensors) {
                    if (output != null) {
                        output.refreshShape();
                    }
                }
            }

            // The only output entry is index 0 with scores. An index outside outputTensors throws,
            // and a missing tensor object is created on first use and cached.
            for (Map.Entry output : (Set<Map.Entry>) outputs.entrySet()) {
                if (output.getValue() != null) {
                    int index = (Integer) output.getKey();
                    if (index >= 0 && index < wrapper.outputTensors.length) {
                        TensorImpl tensor2 = wrapper.outputTensors[index];
                        if (tensor2 == null) {
                            tensor2 = TensorImpl.fromIndex(wrapper.interpreterHandle,
                                    NativeInterpreterWrapper.getOutputTensorIndex(wrapper.interpreterHandle, index));
                            wrapper.outputTensors[index] = tensor2;
                        }

                        Object newShape = output.getValue();
                        if (newShape == null) {
                            if (!TensorImpl.hasDelegateBufferHandle(tensor2.nativeHandle)) {
                                throw new IllegalArgumentException(
                                        "Null outputs are allowed only if the Tensor is bound to a buffer handle.");
                            }
                            continue;
                        }

                        // Output checks are looser for Buffers, which may be larger than the
                        // tensor, but arrays must match its shape exactly; scores, shaped
                        // [1][labels], takes the array path.
                        tensor2.throwIfTypeIsIncompatible(newShape);
                        boolean isBuffer = newShape instanceof Buffer;
                        int[] oldShape;

                        if (isBuffer) {
                            Buffer buffer = (Buffer) newShape;
                            int expectedNumBytes = tensor2.numBytes();
                            int providedNumBytes;
                            if (newShape instanceof ByteBuffer)
                                providedNumBytes = buffer.capacity();
                            else
                                providedNumBytes = buffer.capacity() * DataTypes.byteSize(tensor2.dtype);
                            if (expectedNumBytes > providedNumBytes) {
                                throw new IllegalArgumentException(
                                        String.format("Cannot copy from a TensorFlowLite tensor (%s) with %d bytes to a Java Buffer with %d bytes.", new Object[]{
                                                tensor2.name(),
                                                expectedNumBytes,
                                                providedNumBytes
                                        }));
                            }
                        } else {
                            oldShape = tensor2.computeShapeOf(newShape);
                            if (!Arrays.equals(oldShape, tensor2.shapeCopy)) {
                                throw new IllegalArgumentException(String.format("Cannot copy from a TensorFlowLite tensor (%s) with shape %s to a Java " +
                                        "object with shape %s.", new Object[]{
                                        tensor2.name(),
                                        Arrays.toString(tensor2.shapeCopy),
                                        Arrays.toString(oldShape)
                                }));
                            }
                        }

                        if (isBuffer) {
                            Buffer buffer = (Buffer) newShape;
                            if (buffer instanceof ByteBuffer) {
                                ByteBuffer outputBuffer = (ByteBuffer) buffer;
                                outputBuffer.put(tensor2.buffer());
                            } else if (buffer instanceof FloatBuffer) {
                                FloatBuffer outputBuffer = (FloatBuffer) buffer;
                                outputBuffer.put(tensor2.buffer().asFloatBuffer());
                            } else if (buffer instanceof LongBuffer) {
                                LongBuffer outputBuffer = (LongBuffer) buffer;
                                outputBuffer.put(tensor2.buffer().asLongBuffer());
                            } else if (buffer instanceof IntBuffer) {
                                IntBuffer outputBuffer = (IntBuffer) buffer;
                                outputBuffer.put(tensor2.buffer().asIntBuffer());
                            } else {
                                if (!(buffer instanceof ShortBuffer)) {
                                    throw new IllegalArgumentException("Unexpected output buffer type: " + buffer);
                                }

                                ShortBuffer outputBuffer = (ShortBuffer) buffer;
                                outputBuffer.put(tensor2.buffer().asShortBuffer());
                            }
                        } else {
                            // Fills the scores array in place with the model output.
                            TensorImpl.readMultiDimensionalArray(tensor2.nativeHandle, newShape);
                        }
                        continue;
                    }

                    throw new IllegalArgumentException(Messages.withNumber(index, "Invalid output Tensor index: "));
                }
            }

            wrapper.inferenceDurationNanoseconds = inferenceDurationNs;
        }

        ImmutableList labels = this.labels;
        // Only the first row of scores is used; its length must equal the label count, or
        // checkState throws.
        float[] scores = this.scores[0];
        int size = ((ImmutableList) labels).size();
        Preconditions.checkState(size == scores.length,
                "Label string map and scores have differing lengths: %s and %s",
                size, scores.length);

        MessageBuilder result = ItemList.DEFAULT_INSTANCE.createBuilder();

        // Builds one ListItem per label, in label order, setting bit 2 with the label and bit 1
        // with the score.
        for (int i = 0; i < size; i++) {
            MessageBuilder item = ListItem.DEFAULT_INSTANCE.createBuilder();
            String label = (String) labels.get(i);
            // copyOnWrite runs before each change so that edits go to the builder's own instance,
            // which is why current is read again after each call.
            item.copyOnWrite();
            ListItem current = (ListItem) item.instance;
            current.bitField |= 2;
            current.label = label;
            float score = scores[i];
            item.copyOnWrite();
            current = (ListItem) item.instance;
            current.bitField |= 1;
            current.score = score;
            result.copyOnWrite();
            ItemList list = (ItemList) result.instance;
            ListItem valid = (ListItem) item.build();
            // getClass() serves as a null check: a null item throws NullPointerException before it
            // is added.
            valid.getClass();
            list.ensureItemsIsMutable();
            list.items.add(valid);
        }

        ItemList builtResult = (ItemList) result.build();
        // Published under stateLock, so getLatestResult sees either the old list or the complete
        // new one.
        synchronized (stateLock) {
            this.latestResult = builtResult;
        }

        // The observer is read once into a local, so a later change to the field cannot make the
        // call below hit null.
        ConfigWrapper observer = this.resultObserver;
        if (observer != null) {
            // Passes the newly published result and NotBeepOrBleepPredicate(true) to filterEvents,
            // then dispatches the returned list to the observer's config.
            ItemList prediction = SoundEventDetector2.filterEvents(
                    this.getLatestResult(),
                    new NotBeepOrBleepPredicate(true));
            observer.config.dispatchTopEvents(prediction);
        }
    }

}
