package se.dravavia.tesapp.tesrest.model.actiondata.login;

import java.io.Serializable;
import java.util.List;

/**
 * Settings of the alarm server (DM80) the user is logged in to.
 */
public class DM80Settings implements Serializable {
    public String version;
    public List<String> features;
}
