/*
 * Stands in for BluetoothAdapter under Robolectric: each startDiscovery call first lets the base
 * shadow record the discovery, then names the reader's device and broadcasts it as found.
 */
package standin;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;

import standin.reader.StandInReader;

/**
 * The stand-in card reader (standin.reader.StandInReader) is in Bluetooth range of the phone:
 * a discovery that the app starts finds it (ACTION_FOUND with its name and address), as a
 * device in range answers an inquiry. Robolectric's Bluetooth adapter does the rest.
 */
@Implements(BluetoothAdapter.class)
public class ShadowReaderInRange extends ShadowBluetoothAdapter {

    @Implementation
    @Override
    protected boolean startDiscovery() {
        // Keeps the base shadow's discovering state, so isDiscovering reads true afterwards.
        super.startDiscovery();
        // The name goes on the device's shadow because BluetoothDevice has no public setter for
        // it; receivers that read getName() then see NAME.
        BluetoothDevice reader = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(StandInReader.ADDRESS);
        ((ShadowBluetoothDevice) Shadow.extract(reader)).setName(StandInReader.NAME);
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, reader));
        // Always reports the discovery as started, whatever the base shadow returned.
        return true;
    }
}
