package se.dravavia.tesapp.data.models;

import app.data.realm.ChatMessageUnseenRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * How many chat messages from one colleague are unseen.
 */
public class ChatMessageUnseen extends RealmObject implements ChatMessageUnseenRealmProxyInterface {

    private String FromPersonnelId;
    private int Count;

    public ChatMessageUnseen() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public ChatMessageUnseen(String fromPersonnelId, int count) {
        this();
        realmSet$FromPersonnelId(fromPersonnelId);
        realmSet$Count(count);
    }

    public String getFromPersonnelId() {
        return realmGet$FromPersonnelId();
    }

    public int getCount() {
        return realmGet$Count();
    }

    public void setCount(int value) {
        realmSet$Count(value);
    }

    @Override
    public String realmGet$FromPersonnelId() {
        return FromPersonnelId;
    }

    @Override
    public void realmSet$FromPersonnelId(String value) {
        this.FromPersonnelId = value;
    }

    @Override
    public int realmGet$Count() {
        return Count;
    }

    @Override
    public void realmSet$Count(int value) {
        this.Count = value;
    }
}
