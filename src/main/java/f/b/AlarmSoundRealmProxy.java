/*
 * Maps the AlarmSound model onto a ten-field Realm table. A static block declares the expected
 * schema and the field names, AlarmSoundColumnInfo holds one long per field, and each
 * realmGet$/realmSet$ pair works through the ProxyState in d_4 and the column values in c. r()
 * fills both from the context object returned by BaseRealm.f_3.get(); copyOrUpdate populates that
 * context before it constructs a proxy and resets it in a finally block. copyOrUpdate copies an
 * unmanaged object into a Realm, reusing the row with the same priority when updating, and
 * createDetachedCopy makes an unmanaged copy. equals and hashCode compare proxies by Realm, table
 * and row.
 */
package f.b;

import io.realm.BaseRealm;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmModel;
import io.realm.RealmSchema;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import se.dravavia.tesapp.data.models.AlarmSound;

public class AlarmSoundRealmProxy extends AlarmSound
    implements RealmObjectProxy, AlarmSoundRealmProxyInterface {

  /**
   * Fields c through l hold the value that b returns for each of the ten field names, in the same
   * order as the schema in the static block; every accessor passes the matching one of these to
   * its row call.
   */
  public static final class AlarmSoundColumnInfo extends ColumnInfo {
    public long c;
    public long d;
    public long e;
    public long f;
    public long g;
    public long h;
    public long i;
    public long j;
    public long k;
    public long l;

    /**
     * super(10) matches the ten fields set below, and every name string here is spelled exactly as
     * in the static block, so c receives "priority" and l receives "silentHoursEnabled".
     */
    public AlarmSoundColumnInfo(OsSchemaInfo schemaInfo) {
      super(10);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("AlarmSound");
      this.c = b("priority", objectSchemaInfo);
      this.d = b("whichSound", objectSchemaInfo);
      this.e = b("startOff", objectSchemaInfo);
      this.f = b("endOff", objectSchemaInfo);
      this.g = b("sound", objectSchemaInfo);
      this.h = b("vibration", objectSchemaInfo);
      this.i = b("uri", objectSchemaInfo);
      this.j = b("soundName", objectSchemaInfo);
      this.k = b("volume", objectSchemaInfo);
      this.l = b("silentHoursEnabled", objectSchemaInfo);
    }

    /**
     * Copies all ten indices. Both arguments must be AlarmSoundColumnInfo, or the casts throw
     * ClassCastException.
     */
    @Override
    public final void c(ColumnInfo src, ColumnInfo dst) {
      final AlarmSoundRealmProxy.AlarmSoundColumnInfo srcInfo = (AlarmSoundRealmProxy.AlarmSoundColumnInfo) src;
      final AlarmSoundRealmProxy.AlarmSoundColumnInfo dstInfo = (AlarmSoundRealmProxy.AlarmSoundColumnInfo) dst;
      dstInfo.c = srcInfo.c;
      dstInfo.d = srcInfo.d;
      dstInfo.e = srcInfo.e;
      dstInfo.f = srcInfo.f;
      dstInfo.g = srcInfo.g;
      dstInfo.h = srcInfo.h;
      dstInfo.i = srcInfo.i;
      dstInfo.j = srcInfo.j;
      dstInfo.k = srcInfo.k;
      dstInfo.l = srcInfo.l;
    }
  }

  /**
   * The schema the static block declares for the AlarmSound table, with the ten fields in the same
   * order as b.
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
  /**
   * The ten field names in schema order, wrapped by Collections.unmodifiableList so that any
   * attempt to add or remove entries throws UnsupportedOperationException.
   */
  public static final List<String> b;

  /**
   * Column values for this proxy, assigned only in r() from the context; every accessor reads its
   * field's entry from here, so r() must have run before any accessor is called.
   */
  public AlarmSoundRealmProxy.AlarmSoundColumnInfo c;
  /**
   * Null until r() runs. r() then creates it and copies four context fields into it, and it
   * returns early on later calls, so the first context it sees is kept.
   */
  public ProxyState<AlarmSound> d_4;

  static {
    // The field order here must match the name list below and the fields of AlarmSoundColumnInfo.
    // Only "priority" is built with its first two flags set, and its setter treats it as the
    // primary key.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AlarmSound", 10, 0);
    builder.c("priority", RealmFieldType.INTEGER, true, true, true);
    builder.c("whichSound", RealmFieldType.STRING, false, false, false);
    builder.c("startOff", RealmFieldType.DATE, false, false, false);
    builder.c("endOff", RealmFieldType.DATE, false, false, false);
    builder.c("sound", RealmFieldType.BOOLEAN, false, false, true);
    builder.c("vibration", RealmFieldType.BOOLEAN, false, false, true);
    builder.c("uri", RealmFieldType.STRING, false, false, false);
    builder.c("soundName", RealmFieldType.STRING, false, false, false);
    builder.c("volume", RealmFieldType.INTEGER, false, false, true);
    builder.c("silentHoursEnabled", RealmFieldType.BOOLEAN, false, false, true);
    expectedObjectSchemaInfo = builder.d();

    List<String> fieldNames = new ArrayList<>();
    fieldNames.add("priority");
    fieldNames.add("whichSound");
    fieldNames.add("startOff");
    fieldNames.add("endOff");
    fieldNames.add("sound");
    fieldNames.add("vibration");
    fieldNames.add("uri");
    fieldNames.add("soundName");
    fieldNames.add("volume");
    fieldNames.add("silentHoursEnabled");
    b = Collections.unmodifiableList(fieldNames);
  }

  public AlarmSoundRealmProxy() {
    d_4.c();
  }

  @Override
  public void r() {
    if (this.d_4 != null) {
      return;
    }
    // The shared context must already hold this object's Realm, row and column info at this point:
    // its c goes to the column info and its a, b, d and e go into the new ProxyState.
    final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.f_3.get();
    this.c = (AlarmSoundRealmProxy.AlarmSoundColumnInfo) context.c;
    this.d_4 = new ProxyState<AlarmSound>(this);
    d_4.f_3 = context.a;
    d_4.d = context.b;
    d_4.g = context.d;
    d_4.h = context.e;
  }

  @SuppressWarnings("cast")
  public int realmGet$priority() {
    // Each getter calls d_4.f_3.d() before it reads the row with its column value from c; the
    // integer read here is narrowed to int by the cast.
    d_4.f_3.d();
    return (int) d_4.d.m(c.c);
  }

  public void realmSet$priority(int value) {
    if (d_4.c) {
      // default value of the primary key field must not be used for setting.
      return;
    }

    // Outside the d_4.c branch every call ends in a RealmException, so priority cannot be
    // reassigned through this setter; copyOrUpdate passes priority to realm.n0 when it creates the
    // row instead.
    d_4.f_3.d();
    throw new io.realm.exceptions.RealmException("Primary key field 'priority' cannot be changed after object was created.");
  }

  @SuppressWarnings("cast")
  public String realmGet$whichSound() {
    d_4.f_3.d();
    return d_4.d.n(c.d);
  }

  public void realmSet$whichSound(String value) {
    // There are two write paths. While d_4.c is set, the value goes to the row's table together
    // with the row index and a final true argument, or is dropped when d_4.g is false. Otherwise
    // d_4.f_3.d() is called and the row itself is written. In both paths a null takes its own call
    // (s or e) instead of the string write.
    if (d_4.c) {
      if (!d_4.g) {
        return;
      }
      final Row row = d_4.d;
      if (value == null) {
        row.c().s(c.d, row.getIndex(), true);
        return;
      }
      row.c().t(c.d, row.getIndex(), value, true);
      return;
    }

    d_4.f_3.d();
    if (value == null) {
      d_4.d.e(c.d);
      return;
    }
    d_4.d.a(c.d, value);
  }

  @SuppressWarnings("cast")
  public Date realmGet$startOff() {
    d_4.f_3.d();
    // A true result from v is reported as null without calling t; realmGet$endOff uses the same
    // check.
    if (d_4.d.v(c.e)) {
      return null;
    }
    return d_4.d.t(c.e);
  }

  public void realmSet$startOff(Date value) {
    // Same two-path pattern as realmSet$whichSound, with the Date written through p in the d_4.c
    // branch and through x otherwise.
    if (d_4.c) {
      if (!d_4.g) {
        return;
      }
      final Row row = d_4.d;
      if (value == null) {
        row.c().s(c.e, row.getIndex(), true);
        return;
      }
      row.c().p(c.e, row.getIndex(), value, true);
      return;
    }

    d_4.f_3.d();
    if (value == null) {
      d_4.d.e(c.e);
      return;
    }
    d_4.d.x(c.e, value);
  }

  @SuppressWarnings("cast")
  public Date realmGet$endOff() {
    d_4.f_3.d();
    if (d_4.d.v(c.f)) {
      return null;
    }
    return d_4.d.t(c.f);
  }

  public void realmSet$endOff(Date value) {
    if (d_4.c) {
      if (!d_4.g) {
        return;
      }
      final Row row = d_4.d;
      if (value == null) {
        row.c().s(c.f, row.getIndex(), true);
        return;
      }
      row.c().p(c.f, row.getIndex(), value, true);
      return;
    }

    d_4.f_3.d();
    if (value == null) {
      d_4.d.e(c.f);
      return;
    }
    d_4.d.x(c.f, value);
  }

  @SuppressWarnings("cast")
  public boolean realmGet$sound() {
    d_4.f_3.d();
    return d_4.d.j(c.g);
  }

  public void realmSet$sound(boolean value) {
    // A primitive boolean cannot be null, so the boolean setters have no null branch; they write
    // through o or h.
    if (d_4.c) {
      if (!d_4.g) {
        return;
      }
      final Row row = d_4.d;
      row.c().o(c.g, row.getIndex(), value, true);
      return;
    }

    d_4.f_3.d();
    d_4.d.h(c.g, value);
  }

  @SuppressWarnings("cast")
  public boolean realmGet$vibration() {
    d_4.f_3.d();
    return d_4.d.j(c.h);
  }

  public void realmSet$vibration(boolean value) {
    if (d_4.c) {
      if (!d_4.g) {
        return;
      }
      final Row row = d_4.d;
      row.c().o(c.h, row.getIndex(), value, true);
      return;
    }

    d_4.f_3.d();
    d_4.d.h(c.h, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$uri() {
    d_4.f_3.d();
    return d_4.d.n(c.i);
  }

  public void realmSet$uri(String value) {
    if (d_4.c) {
      if (!d_4.g) {
        return;
      }
      final Row row = d_4.d;
      if (value == null) {
        row.c().s(c.i, row.getIndex(), true);
        return;
      }
      row.c().t(c.i, row.getIndex(), value, true);
      return;
    }

    d_4.f_3.d();
    if (value == null) {
      d_4.d.e(c.i);
      return;
    }
    d_4.d.a(c.i, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$soundName() {
    d_4.f_3.d();
    return d_4.d.n(c.j);
  }

  public void realmSet$soundName(String value) {
    if (d_4.c) {
      if (!d_4.g) {
        return;
      }
      final Row row = d_4.d;
      if (value == null) {
        row.c().s(c.j, row.getIndex(), true);
        return;
      }
      row.c().t(c.j, row.getIndex(), value, true);
      return;
    }

    d_4.f_3.d();
    if (value == null) {
      d_4.d.e(c.j);
      return;
    }
    d_4.d.a(c.j, value);
  }

  @SuppressWarnings("cast")
  public int realmGet$volume() {
    d_4.f_3.d();
    return (int) d_4.d.m(c.k);
  }

  public void realmSet$volume(int value) {
    // The int volume is written through r in both paths and likewise has no null case.
    if (d_4.c) {
      if (!d_4.g) {
        return;
      }
      final Row row = d_4.d;
      row.c().r(c.k, row.getIndex(), value, true);
      return;
    }

    d_4.f_3.d();
    d_4.d.r(c.k, value);
  }

  @SuppressWarnings("cast")
  public boolean realmGet$silentHoursEnabled() {
    d_4.f_3.d();
    return d_4.d.j(c.l);
  }

  public void realmSet$silentHoursEnabled(boolean value) {
    if (d_4.c) {
      if (!d_4.g) {
        return;
      }
      final Row row = d_4.d;
      row.c().o(c.l, row.getIndex(), value, true);
      return;
    }

    d_4.f_3.d();
    d_4.d.h(c.l, value);
  }

  @SuppressWarnings("cast")
  public static AlarmSound copyOrUpdate(Realm realm, AlarmSound object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
    // A source already managed by a Realm with the same h.f_3 value is returned unchanged. One
    // whose Realm has a different g causes an IllegalArgumentException before anything is copied.
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
      if (cachedRealmObject.m().f_3 != null) {
        final BaseRealm otherRealm = cachedRealmObject.m().f_3;
        if (otherRealm.g != realm.g) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
              " threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.h.f_3.equals(realm.h.f_3)) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.f_3.get();
    // The cache maps source objects to their copies, so a source met twice in one call yields a
    // single managed object.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (AlarmSound) cachedRealmObject;
    }
    AlarmSoundRealmProxy proxy = null;
    AlarmSound realmObject = null;
    // When updating, the row is looked up by priority; for example, priority 3 with no matching
    // row gives -1, which switches to the insert path below.
    if (update) {
      Table table = realm.n.h(AlarmSound.class);
      RealmSchema schema = realm.n;
      schema.a();
      long pkColumnIndex = ((AlarmSoundRealmProxy.AlarmSoundColumnInfo) schema.f.a(AlarmSound.class)).c;
      long rowIndex = table.b(pkColumnIndex, object.realmGet$priority());
      if (rowIndex == -1L) {
        update = false;
      } else {
        // The proxy built here takes its Realm, row and column info from objectContext, so those
        // fields are set first, and objectContext.a() sits in finally so that it runs even if
        // construction throws.
        try {
          UncheckedRow row = table.m(rowIndex);
          RealmSchema rowSchema = realm.n;
          rowSchema.a();
          ColumnInfo columnInfo = rowSchema.f.a(AlarmSound.class);
          List<String> excludeFields = Collections.emptyList();
          objectContext.a = realm;
          objectContext.b = row;
          objectContext.c = columnInfo;
          objectContext.d = false;
          objectContext.e = excludeFields;
          proxy = new AlarmSoundRealmProxy();
          realmObject = proxy;
          // Caching before the fields are copied means any repeated lookup of the same source gets
          // this proxy.
          cache.put(object, proxy);
        } finally {
          objectContext.a();
        }
      }
    }

    // Only the nine non-key fields are copied, because the found row already has this priority.
    if (update) {
      proxy.realmSet$whichSound(object.realmGet$whichSound());
      proxy.realmSet$startOff(object.realmGet$startOff());
      proxy.realmSet$endOff(object.realmGet$endOff());
      proxy.realmSet$sound(object.realmGet$sound());
      proxy.realmSet$vibration(object.realmGet$vibration());
      proxy.realmSet$uri(object.realmGet$uri());
      proxy.realmSet$soundName(object.realmGet$soundName());
      proxy.realmSet$volume(object.realmGet$volume());
      proxy.realmSet$silentHoursEnabled(object.realmGet$silentHoursEnabled());
    } else {
      // Repeats the cache lookup; on a hit no new row is created.
      RealmObjectProxy cachedCopy = cache.get(object);
      if (cachedCopy != null) {
        realmObject = (AlarmSound) cachedCopy;
      } else {
        // Priority is given to n0 rather than set afterwards, since realmSet$priority throws
        // outside the d_4.c branch. The new object is cached before its other nine fields are set.
        realmObject = realm.n0(AlarmSound.class, object.realmGet$priority(), false, Collections.<String>emptyList());
        cache.put(object, (RealmObjectProxy) realmObject);

        realmObject.realmSet$whichSound(object.realmGet$whichSound());
        realmObject.realmSet$startOff(object.realmGet$startOff());
        realmObject.realmSet$endOff(object.realmGet$endOff());
        realmObject.realmSet$sound(object.realmGet$sound());
        realmObject.realmSet$vibration(object.realmGet$vibration());
        realmObject.realmSet$uri(object.realmGet$uri());
        realmObject.realmSet$soundName(object.realmGet$soundName());
        realmObject.realmSet$volume(object.realmGet$volume());
        realmObject.realmSet$silentHoursEnabled(object.realmGet$silentHoursEnabled());
      }
    }
    return realmObject;
  }

  public static AlarmSound createDetachedCopy(AlarmSound realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // Depth cut-off: for example, currentDepth 2 with maxDepth 1 returns null and leaves the cache
    // untouched.
    if (currentDepth > maxDepth) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    AlarmSound unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new AlarmSound();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.a) {
        return (AlarmSound) cachedObject.b;
      }
      unmanagedObject = (AlarmSound) cachedObject.b;
      // For example, an object cached at depth 3 and met again at depth 1 keeps the same instance,
      // has its recorded depth lowered to 1, and has its fields rewritten below. One met at depth
      // 3 or deeper is returned unchanged above.
      cachedObject.a = currentDepth;
    }
    // All ten fields are copied, priority included. No field links to another object, so depth
    // affects only the cut-off and the cache.
    unmanagedObject.realmSet$priority(realmObject.realmGet$priority());
    unmanagedObject.realmSet$whichSound(realmObject.realmGet$whichSound());
    unmanagedObject.realmSet$startOff(realmObject.realmGet$startOff());
    unmanagedObject.realmSet$endOff(realmObject.realmGet$endOff());
    unmanagedObject.realmSet$sound(realmObject.realmGet$sound());
    unmanagedObject.realmSet$vibration(realmObject.realmGet$vibration());
    unmanagedObject.realmSet$uri(realmObject.realmGet$uri());
    unmanagedObject.realmSet$soundName(realmObject.realmGet$soundName());
    unmanagedObject.realmSet$volume(realmObject.realmGet$volume());
    unmanagedObject.realmSet$silentHoursEnabled(realmObject.realmGet$silentHoursEnabled());
    return unmanagedObject;
  }

  @Override
  public ProxyState<?> m() {
    // Exposes d_4; copyOrUpdate reads another proxy's Realm through it.
    return d_4;
  }

  @Override
  public int hashCode() {
    // Combines the three values that equals compares using the 17/31 scheme. A null string
    // contributes 0, and the row index is folded to an int by XOR-ing its high and low 32 bits, so
    // row 5 contributes 5.
    String realmName = d_4.f_3.h.f_3;
    String tableName = d_4.d.c().k();
    long rowIndex = d_4.d.getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Requires an exact class match, so a plain AlarmSound never equals a proxy, even with
    // identical field values.
    if (o == null || AlarmSoundRealmProxy.class != o.getClass()) return false;

    AlarmSoundRealmProxy aAlarmSound = (AlarmSoundRealmProxy) o;

    String path = d_4.f_3.h.f_3;
    String otherPath = aAlarmSound.d_4.f_3.h.f_3;
    // Two null strings count as equal, both here and in the table name check below.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = d_4.d.c().k();
    String otherTableName = aAlarmSound.d_4.d.c().k();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (d_4.d.getIndex() != aAlarmSound.d_4.d.getIndex()) return false;

    return true;
  }
}
