package se.dravavia.tesapp.tesrest.model.actiondata.registerrfid;

public class RegisterRfidSentData {
}
