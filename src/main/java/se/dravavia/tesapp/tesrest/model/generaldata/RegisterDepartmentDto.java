package se.dravavia.tesapp.tesrest.model.generaldata;

/**
 * The alarm beep lengths of a registered department.
 */
public class RegisterDepartmentDto {
    public Integer beepVoiceAlarm;
    public Integer beepTechAlarm;
}
