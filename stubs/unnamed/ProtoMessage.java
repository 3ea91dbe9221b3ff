/*
 * Encodes, parses, merges, compares and freezes messages by reading, through reflection, the Java
 * fields each message class declares. fields() fixes the order that gives each field its number.
 * writeFields, writeField and record turn values into bytes. mergeFrom, readField and readRecord
 * read those bytes back into a new mutable instance, which parsePartialFrom then freezes.
 * Protobuf-lite drives all of this from the schema in the message info; here the numbers come from
 * declaration order alone. So bytes from a real protobuf encoder parse correctly here only where
 * that order matches the proto's field numbers.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for com.google.protobuf.GeneratedMessageLite, the protobuf-lite message base. The
 * tree's message classes reach it under several names (ProtoBase, ProtoLiteBase, ProtoMessageBase,
 * GeneratedMessage, ggt, iga, ify), all thin subclasses of this one.
 *
 * <p>The messages build their schema with empty info strings, so this runtime does not use it.
 * Bytes are computed from the Java fields the message class declares, read by reflection in
 * declaration order: the n-th field is field number n, its wire type follows from its Java type
 * (integral and boolean types as varints, float and double as fixed32/fixed64, String, bytes and
 * messages length-delimited). Fields whose Java type names no single encoding (Object, lists, maps,
 * abstract message bases) carry a small tagged record per value, so they parse back to the same
 * values. Default values are not written, as in proto3.
 */
public abstract class ProtoMessage implements ProtoMessageOrBuilder {

  private static final Map<Class<?>, ProtoMessage> defaultInstances = new ConcurrentHashMap<>();
  private static final Map<Class<?>, Field[]> fieldCache = new ConcurrentHashMap<>();

  /** Messages start mutable; build() and registration make them immutable. */
  private transient boolean mutable = true;

  protected ProtoMessage() {}

  /**
   * The generated dispatch, one-based: 1 get and 2 set the memoized is-initialized byte, 3 the
   * message info, 4 a new mutable instance, 5 a new builder, 6 the default instance, 7 the parser.
   * Each message implements it under one of its names: dynamicMethod, dispatch, or a (ggt, iga);
   * the others lead to it. A message that implements none of them recurses without end.
   */
  protected Object dynamicMethod(int method, Object arg) {
    return dispatch(method, arg);
  }

  /** The generated dispatch under another name; see dynamicMethod. */
  protected Object dispatch(int method, Object arg) {
    return dynamicMethod(method, arg);
  }

  public Object dynamicMethod(int method) {
    return dynamicMethod(method, null);
  }

  /**
   * The dispatch of a message class that the runtime itself defines (the well-known types): new
   * instances by the class's no-argument constructor, plain MessageBuilders.
   */
  static Object dispatchByClass(ProtoMessage message, int method) {
    Class<? extends ProtoMessage> type = message.getClass();
    switch (method) {
      case 1:
        return (byte) 1;
      case 4:
        try {
          Constructor<? extends ProtoMessage> constructor = type.getDeclaredConstructor();
          constructor.setAccessible(true);
          return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
          throw new IllegalStateException(e);
        }
      case 5:
        return new MessageBuilder(defaultInstanceOfClass(type));
      case 6:
        return defaultInstanceOfClass(type);
      case 7:
        return parserOfClass(type);
      default:
        return null;
    }
  }

  // ---- default instances ----

  protected static void registerDefaultInstance(Class<?> messageClass, ProtoMessage defaultInstance) {
    defaultInstance.makeImmutable();
    defaultInstances.put(messageClass, defaultInstance);
  }

  /** The registered default instance of the class; loads the class first if it has not run yet. */
  @SuppressWarnings("unchecked")
  static <T extends ProtoMessage> T defaultInstanceOfClass(Class<T> messageClass) {
    ProtoMessage result = defaultInstances.get(messageClass);
    if (result == null) {
      try {
        Class.forName(messageClass.getName(), true, messageClass.getClassLoader());
      } catch (ClassNotFoundException e) {
        throw new IllegalStateException("Class initialization cannot fail.", e);
      }
      result = defaultInstances.get(messageClass);
    }
    if (result == null) {
      throw new IllegalStateException("No default instance registered for " + messageClass.getName());
    }
    return (T) result;
  }

  /** A parser for the class, built on its registered default instance. */
  static ProtoInstanceParser parserOfClass(Class<?> messageClass) {
    return new ProtoInstanceParser(defaultInstanceOfClass((Class) messageClass));
  }

  @SuppressWarnings("unchecked")
  public <T extends ProtoMessage> T newMutableInstance() {
    return (T) dynamicMethod(4, null);
  }

  // ---- builders ----

  @SuppressWarnings("unchecked")
  public <B extends MessageLiteBuilder> B createBuilder() {
    return (B) dynamicMethod(5, null);
  }

  /** A builder holding a copy of prototype. */
  @SuppressWarnings("unchecked")
  public <B extends MessageLiteBuilder> B createBuilder(ProtoMessage prototype) {
    MessageLiteBuilder builder = createBuilder();
    builder.mergeFrom(prototype);
    return (B) builder;
  }

  public <B extends MessageLiteBuilder> B newBuilder() {
    return createBuilder();
  }

  /** A builder holding a copy of this message. */
  public <B extends MessageLiteBuilder> B toBuilder() {
    return createBuilder(this);
  }

  // Obfuscated names of the builds that call these methods by one letter.

  /** createBuilder. */
  public <B extends MessageLiteBuilder> B k() {
    return createBuilder();
  }

  /** createBuilder(prototype). */
  public <B extends MessageLiteBuilder> B l(ProtoMessage prototype) {
    return createBuilder(prototype);
  }

  /** createBuilder. */
  public <B extends MessageLiteBuilder> B m() {
    return createBuilder();
  }

  /** newMutableInstance. */
  public <T extends ProtoMessage> T p() {
    return newMutableInstance();
  }

  /** isMutable. */
  public boolean B() {
    return isMutable();
  }

  // ---- mutability ----

  public boolean isMutable() {
    return mutable;
  }

  /** Freezes this message, its lists and maps, and the messages it holds. */
  public void makeImmutable() {
    if (!mutable) {
      return;
    }
    mutable = false;
    for (Field field : fields(getClass())) {
      Object value = get(field, this);
      if (value instanceof ProtoMessage) {
        ((ProtoMessage) value).makeImmutable();
      } else if (value instanceof ProtoArrayList) {
        ((ProtoArrayList) value).makeImmutable();
        for (Object element : (ProtoArrayList) value) {
          if (element instanceof ProtoMessage) {
            ((ProtoMessage) element).makeImmutable();
          }
        }
      } else if (value instanceof ProtoMap) {
        ((ProtoMap) value).makeImmutable();
      }
    }
  }

  /** The schema carries no required fields, so every message is initialized. */
  public boolean isInitialized() {
    // Always true here. Protobuf-lite gives false while a proto2 required field is unset, so here
    // build() and checkInitialized never throw for a missing field.
    return true;
  }

  public static <T extends ProtoMessage> T checkInitialized(T message) throws ProtoParseException {
    if (message != null && !message.isInitialized()) {
      throw new ProtoParseException("Message was missing required fields.");
    }
    return message;
  }

  // ---- lists ----

  /** A modifiable copy of list with room for as many again (at least 10). */
  @SuppressWarnings("unchecked")
  public static <L extends List> L mutableCopy(L list) {
    int size = list.size();
    return (L) ((ProtoList) list).mutableCopyWithCapacity(size == 0 ? 10 : size + size);
  }

  // ---- serialization ----

  public byte[] toByteArray() {
    Writer writer = new Writer();
    writeFields(this, writer);
    return writer.toByteArray();
  }

  public void writeTo(OutputStream output) throws IOException {
    output.write(toByteArray());
  }

  public static <T extends ProtoMessage> T parseFrom(T defaultInstance, byte[] bytes)
      throws ProtoParseException {
    return checkInitialized(parsePartialFrom(defaultInstance, bytes, 0, bytes.length, null));
  }

  public static <T extends ProtoMessage> T parseFrom(
      T defaultInstance, byte[] bytes, ProtoExtensionRegistry registry) throws ProtoParseException {
    return checkInitialized(parsePartialFrom(defaultInstance, bytes, 0, bytes.length, registry));
  }

  public static <T extends ProtoMessage> T parseFrom(T defaultInstance, InputStream input)
      throws ProtoParseException {
    return parseFrom(defaultInstance, readAll(input), (ProtoExtensionRegistry) null);
  }

  public static <T extends ProtoMessage> T parseFrom(
      T defaultInstance, InputStream input, ProtoExtensionRegistry registry)
      throws ProtoParseException {
    return parseFrom(defaultInstance, readAll(input), registry);
  }

  /** Parses without the initialized check; extensions are not supported, so registry is unused. */
  @SuppressWarnings("unchecked")
  public static <T extends ProtoMessage> T parsePartialFrom(
      T defaultInstance, byte[] bytes, int offset, int length, ProtoExtensionRegistry registry)
      throws ProtoParseException {
    // Unlike protobuf-lite, the registry is ignored, so extension fields are never parsed as
    // extensions. Their tags either fall outside the field count and are skipped, or land on
    // whatever Java field has that position.
    ProtoMessage message = defaultInstance.newMutableInstance();
    mergeFrom(message, bytes, offset, length);
    message.makeImmutable();
    return (T) message;
  }

  static byte[] readAll(InputStream input) throws ProtoParseException {
    try {
      ByteArrayOutputStream buffer = new ByteArrayOutputStream();
      byte[] chunk = new byte[4096];
      int n;
      while ((n = input.read(chunk)) != -1) {
        buffer.write(chunk, 0, n);
      }
      return buffer.toByteArray();
    } catch (ProtoParseException e) {
      throw e;
    } catch (IOException e) {
      throw new ProtoParseException(e);
    }
  }

  // ---- equality ----

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other == null || other.getClass() != getClass()) {
      return false;
    }
    for (Field field : fields(getClass())) {
      if (!valueEquals(get(field, this), get(field, other))) {
        return false;
      }
    }
    return true;
  }

  @Override
  public int hashCode() {
    int hash = getClass().getName().hashCode();
    for (Field field : fields(getClass())) {
      Object value = get(field, this);
      hash = 31 * hash + (value instanceof byte[] ? Arrays.hashCode((byte[]) value)
          : value == null ? 0 : value.hashCode());
    }
    return hash;
  }

  private static boolean valueEquals(Object a, Object b) {
    if (a instanceof byte[] && b instanceof byte[]) {
      return Arrays.equals((byte[]) a, (byte[]) b);
    }
    if (a instanceof List && b instanceof List || a instanceof Map && b instanceof Map) {
      return a.equals(b);
    }
    return a == null ? b == null : a.equals(b);
  }

  @Override
  public String toString() {
    // The text is ClassName{name=value, ...} over the non-default fields. Protobuf-lite's toString
    // instead gives a header line with the class name and a text-format listing of the set fields,
    // so anything that parses or compares this text sees a different shape.
    StringBuilder text = new StringBuilder(getClass().getSimpleName()).append('{');
    String separator = "";
    for (Field field : fields(getClass())) {
      Object value = get(field, this);
      if (!isDefault(field.getType(), value)) {
        text.append(separator).append(field.getName()).append('=');
        text.append(value instanceof byte[] ? Arrays.toString((byte[]) value) : value);
        separator = ", ";
      }
    }
    return text.append('}').toString();
  }

  // ---- field access ----

  /**
   * The instance fields of the message class and its superclasses below ProtoMessage, in
   * declaration order (the runtime's base classes declare none).
   */
  /** The has-bit words (bitField0_, presenceBits, ...) hold which fields are set; they are no field of the wire. */
  private static boolean isPresenceBits(Field field) {
    String name = field.getName();
    return field.getType() == int.class && (name.startsWith("bitField") || name.equals("presenceBits"));
  }

  private static final Map<Field, Class<?>> elementClasses = new ConcurrentHashMap<>();
  private static final Map<Class<?>, Boolean> elementClassesRead = new ConcurrentHashMap<>();

  /**
   * The message class of a repeated message field, from the message info's objects: there each
   * field stands as a name in declaration order (the has-bit words included), and a repeated
   * message field's name is followed by its element class. Null when the info names none.
   */
  static Class<?> elementClass(Class<?> messageClass, Field field) {
    if (elementClassesRead.putIfAbsent(messageClass, Boolean.TRUE) == null) {
      Object info;
      try {
        info = defaultInstanceOfClass((Class) messageClass).dynamicMethod(3, null);
      } catch (RuntimeException e) {
        info = null;
      }
      if (info instanceof ProtoInfo) {
        List<Field> declared = new ArrayList<>();
        for (Class<?> c = messageClass; c != null && c != ProtoMessage.class; c = c.getSuperclass()) {
          List<Field> own = new ArrayList<>();
          for (Field f : c.getDeclaredFields()) {
            int modifiers = f.getModifiers();
            if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !f.isSynthetic()) {
              own.add(f);
            }
          }
          declared.addAll(0, own);
        }
        int index = -1;
        for (Object object : ((ProtoInfo) info).objects) {
          if (object instanceof String || object instanceof Field) {
            index++;
          } else if (object instanceof Class
              && ProtoMessage.class.isAssignableFrom((Class<?>) object)
              && index >= 0 && index < declared.size()
              && List.class.isAssignableFrom(declared.get(index).getType())) {
            elementClasses.put(declared.get(index), (Class<?>) object);
          }
        }
      }
    }
    return elementClasses.get(field);
  }

  /**
   * The Java type alone picks the wire type, so int and long fields of fixed32, sfixed32, fixed64
   * or sfixed64 kind fail the wire-type check in mergeFrom and are skipped rather than read as
   * protobuf-lite reads them. Sint fields are read and written without zigzag, so a negative sint
   * value comes back as a different number.
   */
  private static int wireTypeOf(Class<?> type) {
    if (type == float.class) {
      return FIXED32;
    } else if (type == double.class) {
      return FIXED64;
    } else if (type.isPrimitive()) {
      return VARINT;
    }
    return LENGTH_DELIMITED;
  }

  static Field[] fields(Class<?> messageClass) {
    Field[] cached = fieldCache.get(messageClass);
    if (cached != null) {
      return cached;
    }
    List<Class<?>> chain = new ArrayList<>();
    for (Class<?> c = messageClass; c != null && c != ProtoMessage.class; c = c.getSuperclass()) {
      chain.add(0, c);
    }
    List<Field> result = new ArrayList<>();
    for (Class<?> c : chain) {
      for (Field field : c.getDeclaredFields()) {
        int modifiers = field.getModifiers();
        if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
          continue;
        }
        field.setAccessible(true);
        if (isPresenceBits(field)) {
          continue;
        }
        result.add(field);
      }
    }
    cached = result.toArray(new Field[0]);
    fieldCache.put(messageClass, cached);
    return cached;
  }

  private static Object get(Field field, Object target) {
    try {
      return field.get(target);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }

  private static void set(Field field, Object target, Object value) {
    try {
      field.set(target, value);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }

  private static boolean isDefault(Class<?> type, Object value) {
    if (value == null) {
      return true;
    }
    if (type == boolean.class) {
      return !((Boolean) value);
    }
    if (type == char.class) {
      return (Character) value == 0;
    }
    if (type == float.class) {
      return Float.floatToRawIntBits((Float) value) == 0;
    }
    if (type == double.class) {
      return Double.doubleToRawLongBits((Double) value) == 0;
    }
    if (type.isPrimitive()) {
      return ((Number) value).longValue() == 0;
    }
    if (value instanceof String) {
      return type == String.class && ((String) value).isEmpty();
    }
    if (value instanceof byte[]) {
      return type == byte[].class && ((byte[]) value).length == 0;
    }
    if (value instanceof ByteString) {
      return ByteString.class.isAssignableFrom(type) && ((ByteString) value).isEmpty();
    }
    if (value instanceof List) {
      return List.class.isAssignableFrom(type) && ((List) value).isEmpty();
    }
    if (value instanceof Map) {
      return Map.class.isAssignableFrom(type) && ((Map) value).isEmpty();
    }
    return false;
  }

  // ---- merging ----

  /**
   * Proto merge of other into target (same class): set scalars and strings replace, lists and maps
   * append, messages merge.
   */
  static void mergeFields(ProtoMessage target, ProtoMessage other) {
    if (other.getClass() != target.getClass()) {
      throw new IllegalArgumentException(
          "Cannot merge " + other.getClass().getName() + " into " + target.getClass().getName());
    }
    for (Field field : fields(target.getClass())) {
      Class<?> type = field.getType();
      Object value = get(field, other);
      if (isDefault(type, value)) {
        continue;
      }
      Object current = get(field, target);
      if (value instanceof List && List.class.isAssignableFrom(type) && current instanceof List) {
        List list = (List) current;
        if (list.isEmpty()) {
          set(field, target, value);
        } else {
          List merged = newList(type, list);
          merged.addAll((List) value);
          set(field, target, merged);
        }
      } else if (value instanceof Map && Map.class.isAssignableFrom(type) && current instanceof Map) {
        Map map = newMap(type, (Map) current);
        map.putAll((Map) value);
        set(field, target, map);
      } else if (value instanceof ProtoMessage && current instanceof ProtoMessage
          && current.getClass() == value.getClass() && current != value) {
        ProtoMessage merged = ((ProtoMessage) current).newMutableInstance();
        mergeFields(merged, (ProtoMessage) current);
        mergeFields(merged, (ProtoMessage) value);
        merged.makeImmutable();
        set(field, target, merged);
      } else {
        set(field, target, value);
      }
    }
  }

  /** A modifiable list of the field's type holding elements. */
  @SuppressWarnings("unchecked")
  private static List newList(Class<?> type, List elements) {
    List list = (List) newContainer(type, ProtoArrayList.class);
    list.addAll(elements);
    return list;
  }

  @SuppressWarnings("unchecked")
  private static Map newMap(Class<?> type, Map entries) {
    Map map = (Map) newContainer(type, ProtoMap.class);
    map.putAll(entries);
    return map;
  }

  private static Object newContainer(Class<?> type, Class<?> fallback) {
    Class<?> c = type.isInterface() || Modifier.isAbstract(type.getModifiers()) ? fallback : type;
    try {
      Constructor<?> constructor = c.getDeclaredConstructor();
      constructor.setAccessible(true);
      return constructor.newInstance();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("Cannot create a " + c.getName(), e);
    }
  }

  // ---- wire format ----

  private static final int VARINT = 0;
  private static final int FIXED64 = 1;
  private static final int LENGTH_DELIMITED = 2;
  private static final int FIXED32 = 5;

  // Kinds of the tagged value record used for fields of no single encoding.
  private static final int KIND_INT = 1;
  private static final int KIND_LONG = 2;
  private static final int KIND_FLOAT = 3;
  private static final int KIND_DOUBLE = 4;
  private static final int KIND_BOOLEAN = 5;
  private static final int KIND_STRING = 6;
  private static final int KIND_BYTE_STRING = 7;
  private static final int KIND_MESSAGE = 8;
  private static final int KIND_ENUM = 9;
  private static final int KIND_BYTE_ARRAY = 10;
  private static final int KIND_LIST = 11;
  private static final int KIND_MAP = 12;

  /** Growable byte buffer with the protobuf primitive encodings. */
  static final class Writer {
    private byte[] buffer = new byte[64];
    private int size;

    private void ensure(int extra) {
      if (size + extra > buffer.length) {
        buffer = Arrays.copyOf(buffer, Math.max(buffer.length * 2, size + extra));
      }
    }

    void raw(byte[] bytes) {
      ensure(bytes.length);
      System.arraycopy(bytes, 0, buffer, size, bytes.length);
      size += bytes.length;
    }

    void varint(long value) {
      ensure(10);
      while ((value & ~0x7FL) != 0) {
        buffer[size++] = (byte) ((value & 0x7F) | 0x80);
        value >>>= 7;
      }
      buffer[size++] = (byte) value;
    }

    void fixed32(int value) {
      ensure(4);
      for (int i = 0; i < 4; i++) {
        buffer[size++] = (byte) (value >>> (8 * i));
      }
    }

    void fixed64(long value) {
      ensure(8);
      for (int i = 0; i < 8; i++) {
        buffer[size++] = (byte) (value >>> (8 * i));
      }
    }

    void tag(int fieldNumber, int wireType) {
      varint((fieldNumber << 3) | wireType);
    }

    void bytesField(int fieldNumber, byte[] bytes) {
      tag(fieldNumber, LENGTH_DELIMITED);
      varint(bytes.length);
      raw(bytes);
    }

    byte[] toByteArray() {
      return Arrays.copyOf(buffer, size);
    }
  }

  /** Reads the protobuf primitive encodings from a byte range. */
  static final class Reader {
    private final byte[] buffer;
    private int position;
    private final int limit;

    Reader(byte[] buffer, int offset, int length) {
      if (offset < 0 || length < 0 || offset + length > buffer.length) {
        throw new IndexOutOfBoundsException();
      }
      this.buffer = buffer;
      this.position = offset;
      this.limit = offset + length;
    }

    boolean atEnd() {
      return position >= limit;
    }

    long varint() throws ProtoParseException {
      long result = 0;
      for (int shift = 0; shift < 64; shift += 7) {
        if (position >= limit) {
          throw ProtoParseException.truncatedMessage();
        }
        byte b = buffer[position++];
        result |= (long) (b & 0x7F) << shift;
        if ((b & 0x80) == 0) {
          return result;
        }
      }
      throw new ProtoParseException("CodedInputStream encountered a malformed varint.");
    }

    int fixed32() throws ProtoParseException {
      need(4);
      int value = 0;
      for (int i = 0; i < 4; i++) {
        value |= (buffer[position++] & 0xFF) << (8 * i);
      }
      return value;
    }

    long fixed64() throws ProtoParseException {
      need(8);
      long value = 0;
      for (int i = 0; i < 8; i++) {
        value |= (long) (buffer[position++] & 0xFF) << (8 * i);
      }
      return value;
    }

    byte[] lengthDelimited() throws ProtoParseException {
      long length = varint();
      if (length < 0 || length > limit - position) {
        throw ProtoParseException.truncatedMessage();
      }
      byte[] bytes = Arrays.copyOfRange(buffer, position, position + (int) length);
      position += (int) length;
      return bytes;
    }

    private void need(int n) throws ProtoParseException {
      if (limit - position < n) {
        throw ProtoParseException.truncatedMessage();
      }
    }

    void skip(int wireType) throws ProtoParseException {
      switch (wireType) {
        case VARINT:
          varint();
          break;
        case FIXED64:
          need(8);
          position += 8;
          break;
        case LENGTH_DELIMITED:
          lengthDelimited();
          break;
        case FIXED32:
          need(4);
          position += 4;
          break;
        default:
          throw new ProtoParseException("Protocol message tag had invalid wire type.");
      }
    }
  }

  static void writeFields(ProtoMessage message, Writer out) {
    Field[] fields = fields(message.getClass());
    for (int i = 0; i < fields.length; i++) {
      Field field = fields[i];
      Class<?> element = List.class.isAssignableFrom(field.getType()) ? elementClass(message.getClass(), field) : null;
      Object value = get(field, message);
      if (element != null && value != null) {
        // A repeated message field: each element as its own message, as the wire has it.
        for (Object item : (List) value) {
          out.bytesField(i + 1, ((ProtoMessage) item).toByteArray());
        }
        continue;
      }
      writeField(out, i + 1, field.getType(), value);
    }
  }

  private static void writeField(Writer out, int number, Class<?> type, Object value) {
    // Every default value is left out, even for a proto2 field with presence. Protobuf-lite writes
    // a set field whose value equals the default, so here a field explicitly set to zero or empty
    // is indistinguishable from one never set, and the has-bit words are not consulted at all.
    if (isDefault(type, value)) {
      return;
    }
    if (type == int.class || type == short.class || type == byte.class) {
      out.tag(number, VARINT);
      out.varint(((Number) value).intValue());
    } else if (type == long.class) {
      out.tag(number, VARINT);
      out.varint((Long) value);
    } else if (type == boolean.class) {
      out.tag(number, VARINT);
      out.varint(1);
    } else if (type == char.class) {
      out.tag(number, VARINT);
      out.varint((Character) value);
    } else if (type == float.class) {
      out.tag(number, FIXED32);
      out.fixed32(Float.floatToRawIntBits((Float) value));
    } else if (type == double.class) {
      out.tag(number, FIXED64);
      out.fixed64(Double.doubleToRawLongBits((Double) value));
    } else if (type == String.class) {
      out.bytesField(number, ((String) value).getBytes(StandardCharsets.UTF_8));
    } else if (type == byte[].class) {
      out.bytesField(number, (byte[]) value);
    } else if (ByteString.class.isAssignableFrom(type)) {
      out.bytesField(number, ((ByteString) value).toByteArray());
    } else if (isConcreteMessageType(type)) {
      out.bytesField(number, ((ProtoMessage) value).toByteArray());
    } else if (List.class.isAssignableFrom(type)) {
      // One occurrence per element, as for a repeated field.
      for (Object element : (List) value) {
        out.bytesField(number, record(element));
      }
    } else if (Map.class.isAssignableFrom(type)) {
      // Each entry goes out as a pair of tagged records, with the key record under number 1 and
      // the value record under number 2. Protobuf-lite writes the typed key and value directly in
      // a map-entry message, so map bytes here do not interoperate with it.
      for (Object entry : ((Map) value).entrySet()) {
        out.bytesField(number, entryRecord((Map.Entry) entry));
      }
    } else {
      out.bytesField(number, record(value));
    }
  }

  private static boolean isConcreteMessageType(Class<?> type) {
    return ProtoMessage.class.isAssignableFrom(type) && !Modifier.isAbstract(type.getModifiers());
  }

  private static byte[] entryRecord(Map.Entry entry) {
    Writer out = new Writer();
    out.bytesField(1, record(entry.getKey()));
    out.bytesField(2, record(entry.getValue()));
    return out.toByteArray();
  }

  /** A value with its kind: field 1 the kind, field 2 the class name where needed, field 3 the value. */
  private static byte[] record(Object value) {
    Writer out = new Writer();
    if (value instanceof Integer) {
      kind(out, KIND_INT, null);
      out.tag(3, VARINT);
      out.varint((Integer) value);
    } else if (value instanceof Long) {
      kind(out, KIND_LONG, null);
      out.tag(3, VARINT);
      out.varint((Long) value);
    } else if (value instanceof Float) {
      kind(out, KIND_FLOAT, null);
      out.tag(3, FIXED32);
      out.fixed32(Float.floatToRawIntBits((Float) value));
    } else if (value instanceof Double) {
      kind(out, KIND_DOUBLE, null);
      out.tag(3, FIXED64);
      out.fixed64(Double.doubleToRawLongBits((Double) value));
    } else if (value instanceof Boolean) {
      kind(out, KIND_BOOLEAN, null);
      out.tag(3, VARINT);
      out.varint((Boolean) value ? 1 : 0);
    } else if (value instanceof String) {
      kind(out, KIND_STRING, null);
      out.bytesField(3, ((String) value).getBytes(StandardCharsets.UTF_8));
    } else if (value instanceof ByteString) {
      kind(out, KIND_BYTE_STRING, value.getClass());
      out.bytesField(3, ((ByteString) value).toByteArray());
    } else if (value instanceof ProtoMessage) {
      kind(out, KIND_MESSAGE, value.getClass());
      out.bytesField(3, ((ProtoMessage) value).toByteArray());
    } else if (value instanceof Enum) {
      kind(out, KIND_ENUM, ((Enum) value).getDeclaringClass());
      out.bytesField(3, ((Enum) value).name().getBytes(StandardCharsets.UTF_8));
    } else if (value instanceof byte[]) {
      kind(out, KIND_BYTE_ARRAY, null);
      out.bytesField(3, (byte[]) value);
    } else if (value instanceof List) {
      kind(out, KIND_LIST, value.getClass());
      for (Object element : (List) value) {
        out.bytesField(3, record(element));
      }
    } else if (value instanceof Map) {
      kind(out, KIND_MAP, value.getClass());
      for (Object entry : ((Map) value).entrySet()) {
        out.bytesField(3, entryRecord((Map.Entry) entry));
      }
    } else {
      throw new IllegalArgumentException(
          "No protobuf encoding for " + (value == null ? "null" : value.getClass().getName()));
    }
    return out.toByteArray();
  }

  private static void kind(Writer out, int kind, Class<?> type) {
    out.tag(1, VARINT);
    out.varint(kind);
    if (type != null) {
      out.bytesField(2, type.getName().getBytes(StandardCharsets.UTF_8));
    }
  }

  /** Parses bytes into message (mutable), field by field as writeFields wrote them. */
  static void mergeFrom(ProtoMessage message, byte[] bytes, int offset, int length)
      throws ProtoParseException {
    Field[] fields = fields(message.getClass());
    Reader in = new Reader(bytes, offset, length);
    while (!in.atEnd()) {
      long tag = in.varint();
      int number = (int) (tag >>> 3);
      int wireType = (int) (tag & 7);
      // Unknown numbers are skipped and dropped. Protobuf-lite keeps them in the message's unknown
      // fields and writes them back when the message is serialized, so a parse-then-serialize
      // round trip here loses them.
      if (number < 1 || number > fields.length) {
        in.skip(wireType);
        continue;
      }
      Field field = fields[number - 1];
      if (wireType != wireTypeOf(field.getType())) {
        // Not what the field's type reads: kept out, as an unknown field is.
        in.skip(wireType);
        continue;
      }
      Class<?> element = List.class.isAssignableFrom(field.getType()) ? elementClass(message.getClass(), field) : null;
      if (element != null) {
        byte[] itemBytes = in.lengthDelimited();
        ProtoMessage item = defaultInstanceOfClass((Class) element).newMutableInstance();
        mergeFrom(item, itemBytes, 0, itemBytes.length);
        item.makeImmutable();
        Object current = get(field, message);
        List list = current instanceof ProtoList && ((ProtoList) current).isModifiable()
            ? (List) current
            : newList(field.getType(), current == null ? Collections.emptyList() : (List) current);
        list.add(item);
        set(field, message, list);
        continue;
      }
      set(field, message, readField(in, wireType, field.getType(), get(field, message), message));
    }
  }

  private static void expect(int wireType, int expected) throws ProtoParseException {
    if (wireType != expected) {
      throw new ProtoParseException("Protocol message had a field of an unexpected wire type.");
    }
  }

  @SuppressWarnings("unchecked")
  private static Object readField(
      Reader in, int wireType, Class<?> type, Object current, ProtoMessage owner)
      throws ProtoParseException {
    if (type.isPrimitive()) {
      if (type == float.class) {
        expect(wireType, FIXED32);
        return Float.intBitsToFloat(in.fixed32());
      }
      if (type == double.class) {
        expect(wireType, FIXED64);
        return Double.longBitsToDouble(in.fixed64());
      }
      expect(wireType, VARINT);
      long value = in.varint();
      if (type == int.class) {
        return (int) value;
      } else if (type == long.class) {
        return value;
      } else if (type == boolean.class) {
        return value != 0;
      } else if (type == short.class) {
        return (short) value;
      } else if (type == byte.class) {
        return (byte) value;
      } else {
        return (char) value;
      }
    }
    expect(wireType, LENGTH_DELIMITED);
    byte[] bytes = in.lengthDelimited();
    if (type == String.class) {
      return new String(bytes, StandardCharsets.UTF_8);
    } else if (type == byte[].class) {
      return bytes;
    } else if (ByteString.class.isAssignableFrom(type)) {
      return ByteString.of(type, bytes);
    } else if (isConcreteMessageType(type)) {
      ProtoMessage message = defaultInstanceOfClass((Class) type).newMutableInstance();
      if (current instanceof ProtoMessage) {
        mergeFields(message, (ProtoMessage) current);
      }
      mergeFrom(message, bytes, 0, bytes.length);
      return message;
    } else if (List.class.isAssignableFrom(type)) {
      // Each length-delimited occurrence adds exactly one element through readElement. Unpacked
      // varint or fixed elements, as protobuf-lite writes them, never get here because they fail
      // the wire-type check in mergeFrom. A packed run of numbers becomes a single record or
      // string element instead of a list of numbers.
      List list = current instanceof ProtoList && ((ProtoList) current).isModifiable()
          ? (List) current
          : newList(type, current == null ? Collections.emptyList() : (List) current);
      list.add(readElement(bytes));
      return list;
    } else if (Map.class.isAssignableFrom(type)) {
      // A map entry from protobuf-lite holds a typed key and value, not the records readEntry
      // expects. readRecord then gives null or throws, so a real map field either fails to parse
      // or yields null keys.
      Map map = current instanceof ProtoMap && ((ProtoMap) current).isMutable()
          ? (Map) current
          : newMap(type, current == null ? Collections.emptyMap() : (Map) current);
      readEntry(bytes, map);
      return map;
    } else {
      return readRecord(bytes);
    }
  }

  /**
   * An element of a repeated field with no element class: a tagged record as writeField writes
   * one, else (bytes from elsewhere) the element is the repeated string the wire holds.
   */
  private static Object readElement(byte[] bytes) {
    try {
      Object value = readRecord(bytes);
      if (value != null) {
        return value;
      }
    } catch (ProtoParseException | RuntimeException e) {
      // Not a record.
    }
    return new String(bytes, StandardCharsets.UTF_8);
  }

  @SuppressWarnings("unchecked")
  private static void readEntry(byte[] bytes, Map map) throws ProtoParseException {
    Reader in = new Reader(bytes, 0, bytes.length);
    Object key = null;
    Object value = null;
    while (!in.atEnd()) {
      long tag = in.varint();
      int number = (int) (tag >>> 3);
      if (number == 1 || number == 2) {
        expect((int) (tag & 7), LENGTH_DELIMITED);
        Object item = readRecord(in.lengthDelimited());
        if (number == 1) {
          key = item;
        } else {
          value = item;
        }
      } else {
        in.skip((int) (tag & 7));
      }
    }
    map.put(key, value);
  }

  @SuppressWarnings("unchecked")
  private static Object readRecord(byte[] bytes) throws ProtoParseException {
    Reader in = new Reader(bytes, 0, bytes.length);
    int kind = 0;
    Class<?> type = null;
    Object value = null;
    List list = null;
    Map map = null;
    while (!in.atEnd()) {
      long tag = in.varint();
      int number = (int) (tag >>> 3);
      int wireType = (int) (tag & 7);
      if (number == 1) {
        expect(wireType, VARINT);
        kind = (int) in.varint();
        if (kind == KIND_LIST) {
          list = new ProtoArrayList();
        } else if (kind == KIND_MAP) {
          map = new ProtoMap();
        }
      } else if (number == 2) {
        expect(wireType, LENGTH_DELIMITED);
        String name = new String(in.lengthDelimited(), StandardCharsets.UTF_8);
        try {
          type = Class.forName(name, true, ProtoMessage.class.getClassLoader());
        } catch (ClassNotFoundException e) {
          throw new ProtoParseException("Unknown class in message: " + name);
        }
        if (list != null) {
          list = newList(type, list);
        } else if (map != null) {
          map = newMap(type, map);
        }
      } else if (number == 3) {
        switch (kind) {
          case KIND_INT:
            expect(wireType, VARINT);
            value = (int) in.varint();
            break;
          case KIND_LONG:
            expect(wireType, VARINT);
            value = in.varint();
            break;
          case KIND_FLOAT:
            expect(wireType, FIXED32);
            value = Float.intBitsToFloat(in.fixed32());
            break;
          case KIND_DOUBLE:
            expect(wireType, FIXED64);
            value = Double.longBitsToDouble(in.fixed64());
            break;
          case KIND_BOOLEAN:
            expect(wireType, VARINT);
            value = in.varint() != 0;
            break;
          default:
            expect(wireType, LENGTH_DELIMITED);
            byte[] payload = in.lengthDelimited();
            value = readPayload(kind, type, payload, list, map);
        }
      } else {
        in.skip(wireType);
      }
    }
    if (kind == KIND_LIST) {
      ((ProtoList) list).makeImmutable();
      return list;
    }
    if (kind == KIND_MAP) {
      ((ProtoMap) map).makeImmutable();
      return map;
    }
    if (value == null && kind != 0) {
      value = readPayload(kind, type, new byte[0], list, map);
    }
    return value;
  }

  @SuppressWarnings("unchecked")
  private static Object readPayload(int kind, Class<?> type, byte[] payload, List list, Map map)
      throws ProtoParseException {
    switch (kind) {
      case KIND_INT:
        return 0;
      case KIND_LONG:
        return 0L;
      case KIND_FLOAT:
        return 0f;
      case KIND_DOUBLE:
        return 0d;
      case KIND_BOOLEAN:
        return false;
      case KIND_STRING:
        return new String(payload, StandardCharsets.UTF_8);
      case KIND_BYTE_STRING:
        return ByteString.of(type, payload);
      case KIND_MESSAGE:
        ProtoMessage message = defaultInstanceOfClass((Class) type).newMutableInstance();
        mergeFrom(message, payload, 0, payload.length);
        message.makeImmutable();
        return message;
      case KIND_ENUM:
        return Enum.valueOf((Class) type, new String(payload, StandardCharsets.UTF_8));
      case KIND_BYTE_ARRAY:
        return payload;
      case KIND_LIST:
        list.add(readRecord(payload));
        return null;
      case KIND_MAP:
        readEntry(payload, map);
        return null;
      default:
        throw new ProtoParseException("Unknown value kind " + kind);
    }
  }
}
