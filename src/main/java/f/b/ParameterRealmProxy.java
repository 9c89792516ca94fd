/*
 * Maps the Parameter model onto a Realm table named "Parameter" with four string columns: id,
 * which is the primary key, plus text, type and value. The static block builds the expected schema
 * and the field-name list, and ParameterColumnInfo resolves each column's key by name.
 * copyOrUpdate fills a context object from BaseRealm.f_3 before constructing a proxy, and r()
 * copies that context into the proxy's ProxyState. The getters and setters then read and write the
 * bound row through the resolved column keys. createDetachedCopy goes the other way and produces
 * plain Parameter objects, limited by a depth bound.
 */
package f.b;

import io.realm.BaseRealm;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmSchema;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import se.dravavia.tesapp.data.models.Parameter;

public class ParameterRealmProxy extends Parameter
  implements RealmObjectProxy, ParameterRealmProxyInterface
{
  /**
   * Schema built once in the static block, describing table "Parameter" with its four persisted
   * string properties.
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
  /**
   * Unmodifiable list of the four field names, in the same order as the properties array.
   */
  public static final List<String> b;
  /**
   * Column keys for this instance, taken from the context in r(); its fields c, d, e and f hold
   * the keys for id, text, type and value.
   */
  public ParameterRealmProxy.ParameterColumnInfo c;
  /**
   * Per-instance binding to a realm and row, assigned only in r() and returned by m().
   */
  public ProxyState<Parameter> d_4;

  static
  {
    // Schema of the "Parameter" table: a string primary key and three string columns
    long[] properties = new long[4];
    long[] computedProperties = new long[0];
    RealmFieldType stringType = RealmFieldType.STRING;
    // Only id passes true for both trailing flags; text, type and value pass false for both.
    properties[0] = Property.nativeCreatePersistedProperty("id", Property.a(stringType, false), true, true);
    properties[1] = Property.nativeCreatePersistedProperty("text", Property.a(stringType, false), false, false);
    properties[2] = Property.nativeCreatePersistedProperty("type", Property.a(stringType, false), false, false);
    properties[3] = Property.nativeCreatePersistedProperty("value", Property.a(stringType, false), false, false);
    OsObjectSchemaInfo schemaInfo = new OsObjectSchemaInfo("Parameter", null);
    OsObjectSchemaInfo.nativeAddProperties(schemaInfo.f_3, properties, computedProperties);
    expectedObjectSchemaInfo = schemaInfo;
    ArrayList<String> fieldNames = new ArrayList<>(4);
    fieldNames.add("id");
    fieldNames.add("text");
    fieldNames.add("type");
    fieldNames.add("value");
    b = Collections.unmodifiableList(fieldNames);
  }

  public ParameterRealmProxy()
  {
    this.d_4.c();
  }

  /**
   * Returns a managed Parameter for the given object. An object already managed by a realm whose g
   * differs from this realm's g raises IllegalArgumentException. One managed by a realm with the
   * same path is returned unchanged. Otherwise, with update set, an existing row with the same id
   * is reused and overwritten; in every other case a new row is created.
   */
  public static Parameter copyOrUpdate(Realm realm, Parameter parameter, boolean update, Map<RealmModel, RealmObjectProxy> cache)
  {
    if (parameter instanceof RealmObjectProxy)
    {
      RealmObjectProxy managedProxy = (RealmObjectProxy) parameter;
      if (managedProxy.m().f_3 != null)
      {
        BaseRealm otherRealm = managedProxy.m().f_3;
        if (otherRealm.g != realm.g)
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        if (otherRealm.h.f_3.equals(realm.h.f_3))
          return parameter;
      }
    }
    BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.f_3.get();
    // A source already handled in this call chain returns its earlier proxy, so each source object
    // maps to one managed object.
    RealmObjectProxy cachedProxy = cache.get(parameter);
    if (cachedProxy != null)
      return (Parameter) cachedProxy;
    ParameterRealmProxy proxyObject = null;
    Parameter result = null;
    if (update)
    {
      Table table = realm.n.h(Parameter.class);
      RealmSchema schema = realm.n;
      schema.a();
      long idColumn = ((ParameterRealmProxy.ParameterColumnInfo) schema.f.a(Parameter.class)).c;
      String id = parameter.realmGet$id();
      long rowIndex;
      // A null id uses table.c instead of the string lookup table.d.
      if (id == null)
        rowIndex = table.c(idColumn);
      else
        rowIndex = table.d(idColumn, id);
      // A row index of -1 means no row matched the id, so update is turned off and the creation
      // branch below runs instead.
      if (rowIndex == -1L)
      {
        update = false;
      }
      else
      {
        try
        {
          UncheckedRow row = table.m(rowIndex);
          RealmSchema rowSchema = realm.n;
          rowSchema.a();
          ColumnInfo columnInfo = rowSchema.f.a(Parameter.class);
          List<String> excludeFields = Collections.emptyList();
          // These context fields must be set before the constructor runs, because r() reads them
          // to bind the new proxy; the finally block calls objectContext.a() whether or not
          // construction throws.
          objectContext.a = realm;
          objectContext.b = row;
          objectContext.c = columnInfo;
          objectContext.d = false;
          objectContext.e = excludeFields;
          proxyObject = new ParameterRealmProxy();
          result = proxyObject;
          cache.put(parameter, proxyObject);
        }
        finally
        {
          objectContext.a();
        }
      }
    }
    if (update)
    {
      // id is not copied here: the row was found by that same id, and realmSet$id rejects changes
      // on an existing object.
      proxyObject.realmSet$text(parameter.realmGet$text());
      proxyObject.realmSet$type(parameter.realmGet$type());
      proxyObject.realmSet$value(parameter.realmGet$value());
    }
    else
    {
      // Checked again because the update branch may have been skipped after a failed lookup.
      RealmObjectProxy cachedCopy = cache.get(parameter);
      if (cachedCopy != null)
      {
        result = (Parameter) cachedCopy;
      }
      else
      {
        // The id goes in when the row is created, through n0, so only the three other fields are
        // copied through setters afterwards.
        result = realm.n0(Parameter.class, parameter.realmGet$id(), false, Collections.emptyList());
        cache.put(parameter, (RealmObjectProxy) result);
        result.realmSet$text(parameter.realmGet$text());
        result.realmSet$type(parameter.realmGet$type());
        result.realmSet$value(parameter.realmGet$value());
      }
    }
    return result;
  }

  /**
   * Copies the fields into a plain Parameter and returns null once currentDepth exceeds maxDepth.
   * For example, depth 1 with max 0 gives null. A cached entry first reached at depth 2 and now
   * met at depth 1 is reused, has its stored depth lowered to 1 and is filled again. Met at depth
   * 2 or deeper, it is returned as it is.
   */
  public static Parameter createDetachedCopy(Parameter parameter, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache)
  {
    if (currentDepth <= maxDepth)
    {
      RealmObjectProxy.CacheData<RealmModel> cachedEntry = cache.get(parameter);
      Parameter detachedCopy;
      if (cachedEntry == null)
      {
        detachedCopy = new Parameter();
        cache.put(parameter, new RealmObjectProxy.CacheData<>(currentDepth, detachedCopy));
      }
      else
      {
        if (currentDepth >= cachedEntry.a)
          return (Parameter) cachedEntry.b;
        detachedCopy = (Parameter) cachedEntry.b;
        cachedEntry.a = currentDepth;
      }
      detachedCopy.realmSet$id(parameter.realmGet$id());
      detachedCopy.realmSet$text(parameter.realmGet$text());
      detachedCopy.realmSet$type(parameter.realmGet$type());
      detachedCopy.realmSet$value(parameter.realmGet$value());
      return detachedCopy;
    }
    return null;
  }

  @Override
  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    if (other != null)
    {
      // Only exact ParameterRealmProxy instances compare, not subclasses or unmanaged Parameter
      // objects.
      if (ParameterRealmProxy.class == other.getClass())
      {
        ParameterRealmProxy otherProxy = (ParameterRealmProxy) other;
        String path = this.d_4.f_3.h.f_3;
        String otherPath = otherProxy.d_4.f_3.h.f_3;
        // Two proxies are equal when the realm path, the table name and the row index all match; a
        // null path or table name matches only another null.
        if (path != null ? !path.equals(otherPath) : otherPath != null)
          return false;
        String tableName = this.d_4.d.c().k();
        String otherTableName = otherProxy.d_4.d.c().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)
          return false;
        return this.d_4.d.getIndex() == otherProxy.d_4.d.getIndex();
      }
    }
    return false;
  }

  @Override
  public int hashCode()
  {
    ProxyState<Parameter> state = this.d_4;
    String path = state.f_3.h.f_3;
    String tableName = state.d.c().k();
    long index = this.d_4.d.getIndex();
    // Combines the same three parts as equals. For example, with a null path, a null table name
    // and index 5: (527 * 31) * 31 + 5 = 506452, and the index fold leaves 5 unchanged because its
    // high 32 bits are zero.
    return ((527 + (path != null ? path.hashCode() : 0)) * 31 + (tableName != null ? tableName.hashCode() : 0)) * 31
        + (int) (index >>> 32 ^ index);
  }

  @Override
  public ProxyState<?> m()
  {
    return this.d_4;
  }

  @Override
  public void r()
  {
    // Returning when state already exists means a second call keeps the first binding.
    if (this.d_4 != null)
      return;
    // Reads the realm, row, column info and lists that copyOrUpdate stored in the context just
    // before constructing this proxy.
    BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.f_3.get();
    this.c = (ParameterRealmProxy.ParameterColumnInfo) objectContext.c;
    ProxyState<Parameter> state = new ProxyState<>(this);
    this.d_4 = state;
    state.f_3 = objectContext.a;
    state.d = objectContext.b;
    state.g = objectContext.d;
    state.h = objectContext.e;
  }

  @Override
  public String realmGet$id()
  {
    this.d_4.f_3.d();
    // Reads the string column at key c.c, which ParameterColumnInfo resolved from the name "id".
    return this.d_4.d.n(this.c.c);
  }

  @Override
  public String realmGet$text()
  {
    this.d_4.f_3.d();
    return this.d_4.d.n(this.c.d);
  }

  @Override
  public String realmGet$type()
  {
    this.d_4.f_3.d();
    return this.d_4.d.n(this.c.e);
  }

  @Override
  public String realmGet$value()
  {
    this.d_4.f_3.d();
    return this.d_4.d.n(this.c.f);
  }

  /**
   * The value argument is never stored by this setter; ids reach the table only through n0 in
   * copyOrUpdate.
   */
  @Override
  public void realmSet$id(String value)
  {
    ProxyState<Parameter> state = this.d_4;
    // The primary key can only be set while the object is being constructed
    if (!state.c)
    {
      state.f_3.d();
      throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }
  }

  @Override
  public void realmSet$text(String value)
  {
    ProxyState<Parameter> state = this.d_4;
    // With state.c set, the write goes through the row's table by column key and row index, and is
    // skipped entirely unless state.g is set. Otherwise it is written straight to the row. In both
    // paths a null value takes its own call rather than the string write.
    if (state.c)
    {
      if (!state.g)
        return;
      Row row = state.d;
      if (value == null)
      {
        row.c().s(this.c.d, row.getIndex(), true);
        return;
      }
      row.c().t(this.c.d, row.getIndex(), value, true);
      return;
    }
    state.f_3.d();
    if (value == null)
    {
      this.d_4.d.e(this.c.d);
      return;
    }
    this.d_4.d.a(this.c.d, value);
  }

  @Override
  public void realmSet$type(String value)
  {
    ProxyState<Parameter> state = this.d_4;
    // Same two-path write as realmSet$text, using the type column key c.e.
    if (state.c)
    {
      if (!state.g)
        return;
      Row row = state.d;
      if (value == null)
      {
        row.c().s(this.c.e, row.getIndex(), true);
        return;
      }
      row.c().t(this.c.e, row.getIndex(), value, true);
      return;
    }
    state.f_3.d();
    if (value == null)
    {
      this.d_4.d.e(this.c.e);
      return;
    }
    this.d_4.d.a(this.c.e, value);
  }

  @Override
  public void realmSet$value(String value)
  {
    ProxyState<Parameter> state = this.d_4;
    // Same two-path write as realmSet$text, using the value column key c.f.
    if (state.c)
    {
      if (!state.g)
        return;
      Row row = state.d;
      if (value == null)
      {
        row.c().s(this.c.f, row.getIndex(), true);
        return;
      }
      row.c().t(this.c.f, row.getIndex(), value, true);
      return;
    }
    state.f_3.d();
    if (value == null)
    {
      this.d_4.d.e(this.c.f);
      return;
    }
    this.d_4.d.a(this.c.f, value);
  }

  @Override
  public String toString()
  {
    // Invalid objects return before any column is read.
    if (!RealmObject.isValid(this))
      return "Invalid object";
    StringBuilder builder = new StringBuilder();
    // Produces text such as Parameter = proxy[{id:p1},{text:null},{type:t},{value:v}], with "null"
    // standing in for absent strings.
    builder.append("Parameter = proxy[");
    builder.append("{id:");
    builder.append(realmGet$id() != null ? realmGet$id() : "null");
    builder.append("}");
    builder.append(",");
    builder.append("{text:");
    builder.append(realmGet$text() != null ? realmGet$text() : "null");
    builder.append("}");
    builder.append(",");
    builder.append("{type:");
    builder.append(realmGet$type() != null ? realmGet$type() : "null");
    builder.append("}");
    builder.append(",");
    builder.append("{value:");
    builder.append(realmGet$value() != null ? realmGet$value() : "null");
    builder.append("}");
    builder.append("]");
    return builder.toString();
  }

  /**
   * Column keys for the four Parameter columns, each looked up by name in the "Parameter" object
   * schema; super(4) matches the four columns.
   */
  public static final class ParameterColumnInfo extends ColumnInfo
  {
    public long c;
    public long d;
    public long e;
    public long f;

    public ParameterColumnInfo(OsSchemaInfo schemaInfo)
    {
      super(4);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Parameter");
      this.c = b("id", objectSchemaInfo);
      this.d = b("text", objectSchemaInfo);
      this.e = b("type", objectSchemaInfo);
      this.f = b("value", objectSchemaInfo);
    }

    /**
     * Copies all four keys from source to destination; both arguments must be ParameterColumnInfo,
     * otherwise the casts throw ClassCastException.
     */
    @Override
    public final void c(ColumnInfo source, ColumnInfo destination)
    {
      ParameterRealmProxy.ParameterColumnInfo sourceInfo = (ParameterRealmProxy.ParameterColumnInfo) source;
      ParameterRealmProxy.ParameterColumnInfo destinationInfo = (ParameterRealmProxy.ParameterColumnInfo) destination;
      destinationInfo.c = sourceInfo.c;
      destinationInfo.d = sourceInfo.d;
      destinationInfo.e = sourceInfo.e;
      destinationInfo.f = sourceInfo.f;
    }
  }
}
