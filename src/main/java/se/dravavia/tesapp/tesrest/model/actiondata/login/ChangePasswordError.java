package se.dravavia.tesapp.tesrest.model.actiondata.login;

public class ChangePasswordError {
}
