/*
 * Adds the toString of each TesFeature it receives to the list given at construction; the caller
 * owns that list and reads it afterwards.
 */
package app.alarm;

import java.util.ArrayList;

import se.dravavia.tesapp.domain.TesFeature;
import io.reactivex.functions.Consumer;

public final class FeatureNameCollector2 implements Consumer {

  @Override
  public final void accept(Object feature) {
    this.names.add(((TesFeature)feature).toString());
  }

  public final ArrayList names;

  public FeatureNameCollector2(ArrayList names) {
    this.names = names;
  }
}
