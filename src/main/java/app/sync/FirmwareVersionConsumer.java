/*
 * An RxJava consumer that receives a FirmwareVersionDto and stores it by passing a
 * FirmwareVersionConverter to the writer's realm factory appTransaction.
 */
package app.sync;

import se.dravavia.tesapp.tesrest.model.generaldata.FirmwareVersionDto;

public final class FirmwareVersionConsumer implements io.reactivex.functions.Consumer {
  public final RealmDataWriter writer;
  
  public FirmwareVersionConsumer(final RealmDataWriter writer) {
    this.writer = writer;
  }
  
  @Override
  public final void accept(final Object o) {
    final RealmDataWriter writer = this.writer;
    final FirmwareVersionDto firmwareVersionDto = (FirmwareVersionDto)o;
    writer.realmFactory.appTransaction(new FirmwareVersionConverter(firmwareVersionDto));
  }
}
