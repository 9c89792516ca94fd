/*
 * Stand-in for Realm Java (io.realm.RealmObjectChangeListener): in-memory, no native library.
 */
package io.realm;

/**
 * Listener callback that receives the observed model together with its changes.
 */
public abstract interface RealmObjectChangeListener<T extends RealmModel>
{
  public abstract void onChange(T model, ObjectChangeSet changes);
}
