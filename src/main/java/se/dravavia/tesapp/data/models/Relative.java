package se.dravavia.tesapp.data.models;

import app.data.realm.RelativeRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.internal.RealmObjectProxy;

/**
 * A relative of a person, with their phone numbers.
 */
public class Relative extends RealmObject implements RelativeRealmProxyInterface {

    private String name;
    private String desc;
    private String phone;
    private String mobile;
    private final RealmResults<Person> persons = null;

    public Relative() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String value) {
        realmSet$name(value);
    }

    public String getDesc() {
        return realmGet$desc();
    }

    public void setDesc(String value) {
        realmSet$desc(value);
    }

    public String getPhone() {
        return realmGet$phone();
    }

    public void setPhone(String value) {
        realmSet$phone(value);
    }

    public String getMobile() {
        return realmGet$mobile();
    }

    public void setMobile(String value) {
        realmSet$mobile(value);
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String value) {
        this.name = value;
    }

    @Override
    public String realmGet$desc() {
        return desc;
    }

    @Override
    public void realmSet$desc(String value) {
        this.desc = value;
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }

    @Override
    public void realmSet$phone(String value) {
        this.phone = value;
    }

    @Override
    public String realmGet$mobile() {
        return mobile;
    }

    @Override
    public void realmSet$mobile(String value) {
        this.mobile = value;
    }

    @Override
    public RealmResults<Person> realmGet$persons() {
        return persons;
    }
}
