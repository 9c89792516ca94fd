package se.dravavia.tesapp.tesrest.model.actiondata.phone;

/**
 * The phone number the device registers with.
 */
public class RegisterPhoneSentData {
    public String phoneNumber;

    public RegisterPhoneSentData(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
