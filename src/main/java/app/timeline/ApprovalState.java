/*
 * Contract for the visit approval state machine: status, cancel, start, advance, password signing
 * and selection of visits by guid.
 */
package app.timeline;

public interface ApprovalState {
    boolean canSign();
    ApprovalStatus getStatus();

    void cancel();

    void startApproval();

    void advanceApproval();

    boolean sign(String password);

    boolean isSelected(String guid);

    boolean toggleSelection(String guid);

     /**
      * The four states that getStatus can report.
      */
     enum ApprovalStatus {
        NO_APPROVE, APPROVE_POSSIBLE, APPROVAL_ONGOING, SIGNING_ONGOING
    }
}
