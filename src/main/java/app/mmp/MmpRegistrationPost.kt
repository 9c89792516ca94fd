/*
 * Builds the XML message that registers this device with the MMP web service. The constructor
 * reads settings, session data, device details, free memory and signal readings once, so a new
 * instance is needed to pick up later changes. connectionStates is a var and is read again on
 * every call. toXml writes the Post envelope by hand, calling buildStateXml for each configured
 * server and formatDate for timestamps. encodeMessage turns that XML into the string to send:
 * scrambled with a seeded byte stream, Base64-encoded and framed by the STX and ETX control
 * characters.
 */
package app.mmp

import android.Manifest
import android.app.ActivityManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.TelephonyManager

import java.io.IOException
import java.io.UnsupportedEncodingException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.TimeZone

import app.renvedor.PermissionDelegate
import app.di.appcomponent.AppComponentImpl

import org.simpleframework.xml.Default
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

import timber.log.Timber
import se.dravavia.android.network.outgoing.payload.Post
import se.dravavia.tesapp.TESApp
import se.dravavia.tesapp.data.models.Alarm
import se.dravavia.tesapp.tesrest.tes.UrlUtil
import se.dravavia.tesapp.tesrest.tes.connection.Connection
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionState
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.LoggedIn
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.notransport.LoggedOutConnectionState

/**
 * The data that will be sent to MMP WebService
 * 推送服务
 */
@Root(name = "MmpRegToken")
@Default
open class MmpRegistrationPost : Post{

    /**
     * Fixed identifiers written to AppType and AppVersion; they do not come from the build or the
     * package manager.
     */
    companion object {
        private const val APP_TYPE = "ANDROID-TESApp"
        private const val APP_VERSION = "6.0.1"
    }

    /**
     * Only this field carries an Element annotation, and toXml builds its XML by hand without
     * using the Simple XML annotations.
     */
    @field:Element(required = false)
    val token: String
    val primaryAddress: String
    val primaryPort: Int
    val primaryTransport: String

    val secondaryAddress: String
    val secondaryPort: Int
    val secondaryTransport: String

    val connectionType: String
    val phoneNumber: String
    val userName: String
    val loggedIn: Boolean
    val appType: String
    val appVersion: String
    val manufacturer: String
    val phoneModel: String
    val sdkVersion: Int
    val osVersion: String
    val deviceId: String
    /**
     * Null drops the whole Features or Alarms element from the XML, while an empty list still
     * writes an empty wrapper.
     */
    val features: List<String>?
    val alarms: List<Alarm>?

    val event: MmpEvent
    /**
     * Gives 14 digits from year down to seconds; the constructor sets it to GMT, so every
     * timestamp is UTC whatever the device zone is.
     */
    val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.US)
    /**
     * Megabytes of available RAM, filled in by the constructor.
     */
    var availableMemory = 0L


    /**
     * Matched to servers by host name in buildStateXml and checked for a live link in
     * isDisconnected.
     */
    var connectionStates: List<ConnectionState>

    val operator: String

    /**
     * A cell dBm reading, or -1 when none could be read; see the constructor.
     */
    val signalStrength: Int

    val wifiSignalStrength: Int



    constructor(
        context: Context,
        event: MmpEvent,
        alarms: List<Alarm>?,
        connectionStates: List<ConnectionState>
    ) {
        // Settings, data store and user repository come from the app-wide component, which must
        // already be an AppComponentImpl, or the cast throws.
        val applicationSettings =
            (TESApp.appComponent as AppComponentImpl).getApplicationSettings()
        val dataStore =
            (TESApp.appComponent as AppComponentImpl).getDataStore()
        val userRepository = (TESApp.appComponent as AppComponentImpl).getUserRepository()
        val applicationContext = context.applicationContext
        val telephonyManager =
            context.applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val connexManager =
            context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifiManager =
            context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

        this.token = dataStore.getFcmToken()

        this.primaryAddress = applicationSettings.getPrimaryAddress()
        this.primaryPort = applicationSettings.getPrimaryPort()
        this.primaryTransport = applicationSettings.getPrimaryTransport().name
        this.secondaryAddress = applicationSettings.getSecondaryAddress()
        this.secondaryPort = applicationSettings.getSecondaryPort()
        this.secondaryTransport = applicationSettings.getSecondaryTransport().name
        // ConnectionType is the active network's type name only while it is connected or
        // connecting; with no network it is an empty string.
        val networkInfo = connexManager.activeNetworkInfo
        this.connectionType = if (networkInfo != null && networkInfo.isConnectedOrConnecting) {
            networkInfo.typeName
        } else ""
        this.phoneNumber = applicationSettings.getPhoneNumber()

        this.userName = dataStore.getUsername()
        this.loggedIn = dataStore.hasSession()
        this.appType = APP_TYPE
        this.appVersion = APP_VERSION
        this.manufacturer = Build.MANUFACTURER
        this.phoneModel = Build.MODEL
        this.sdkVersion = Build.VERSION.SDK_INT
        this.osVersion = Build.VERSION.RELEASE
        this.deviceId =
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

        this.features =
            userRepository.getEnabledFeatureNames()
        this.alarms = alarms
        this.event = event
        this.connectionStates = connectionStates

        // This must run before any formatDate call, because the property initializer builds the
        // formatter in the default time zone.
        this.dateFormat.timeZone = TimeZone.getTimeZone("Etc/GMT")

        val memoryInfo = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(
            memoryInfo
        )//获得当前可用内存
        // Integer division by 1 048 576 turns bytes into whole megabytes, e.g. 3 221 225 472 bytes
        // gives 3072.
        this.availableMemory = memoryInfo.availMem / (1024 * 1024)//转换为mb

        this.operator = telephonyManager.networkOperatorName


        // Stays -1 without fine-location permission, when the cell list is null, or when no GSM,
        // LTE or CDMA cell is listed.
        var dbmSignalStrength = -1

        if (PermissionDelegate.hasPermission(
                applicationContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            val cellInfoList = telephonyManager.allCellInfo
            if (cellInfoList != null) {
                // Each matching cell overwrites the value, so with several cells the last GSM, LTE
                // or CDMA entry in the list wins.
                for (info in cellInfoList) {
                    when (info) {
                        is CellInfoGsm -> {
                            dbmSignalStrength = info.cellSignalStrength.dbm
                        }
                        is CellInfoLte -> {
                            dbmSignalStrength = info.cellSignalStrength.dbm
                        }
                        is CellInfoCdma -> {
                            dbmSignalStrength = info.cellSignalStrength.dbm
                        }
                        else -> {
                            Timber.d("NetworkType not relevant")
                        }
                    }
                }
            }
        }
        this.signalStrength = dbmSignalStrength
        // RSSI of the current Wi-Fi connection, read whatever the active network type is.
        this.wifiSignalStrength = wifiManager.connectionInfo.rssi
    }


    /**
     * Overrides the timeout that Post uses for this message; the unit is Post's.
     */
    override fun getTimeout(): Int = 20000

    /**
     * Zero means Post gets no retries for this message.
     */
    override fun maxRetry(): Int = 0

    /**
     * Scrambles the XML message with a byte stream derived from a random seed,
     * Base64-encodes it and frames it between STX and ETX.
     */
    open fun encodeMessage(): String? {
        try {
            val xmlByteArray = this.toXml()
                .toByteArray(charset("UTF-8"))

            // The seed is 0..254 and starts the byte stream; the receiver recovers it from the two
            // header bytes.
            val seed = Random(System.currentTimeMillis()).nextInt(255)

            val encodedBytes = ByteArray(2 + xmlByteArray.size)
            // The seed is split into nibbles, e.g. 0xAB gives header bytes 0x0A and 0x0B.
            encodedBytes[0] = (seed shr 4).toByte()
            encodedBytes[1] = (seed and 0x0f).toByte()

            var lfsr = seed
            val mask = 0x8e
            // The register advances eight steps per payload byte before that byte is XORed, so
            // even the first byte is masked by an advanced state.
            for ((i, byte) in xmlByteArray.withIndex()) {
                for (j in 0..7) {
                    // Only the masked bits of the register's current value feed the new low bit.
                    val taps = lfsr and mask
                    var tapBit = 128
                    lfsr = lfsr shl 1
                    // Tests bits 128 down to 2 of taps and toggles bit 0 once per set bit, so the
                    // shifted-in bit is the parity of those taps.
                    for (k in 1..7) {
                        if ((taps and tapBit) != 0) {
                            lfsr = lfsr xor 1
                        }
                        tapBit = tapBit shr 1
                    }
                }
                // Bits shifted above bit 7 are cut only after all eight steps; the mask in taps
                // already keeps them out of the parity.
                lfsr = lfsr and 0xff
                // Output byte i+2 is payload byte i XORed with the register's low byte, so a
                // receiver that knows the seed can regenerate the same stream.
                encodedBytes[2 + i] = ((byte.toInt() xor lfsr) and 0xff).toByte()
            }

            var hexXml: String? = null
            try {
                // Options 0 asks the library for plain Base64 of the whole array, header bytes
                // included.
                hexXml = net.iharder.Base64.encodeBytes(encodedBytes, 0, encodedBytes.size, 0)
            } catch (e: IOException) {
            }

            // STX (0x02) and ETX (0x03) mark where the message starts and ends on the wire.
            return "\u0002" + hexXml + "\u0003"
        } catch (e: UnsupportedEncodingException) {
            Timber.e(e, "Error encoding the message")
        }

        return null
    }


    /**
     * Returns the State fragment for the first connection state whose URL host exactly equals
     * hostName, or an empty string when none matches.
     */
    fun buildStateXml(hostName: String): String {
        val data = StringBuilder()

        // Get the state for the connection based on the host name
        val connectionState =
            connectionStates.firstOrNull { hostName == UrlUtil.getHostName(it.configuration.url) }
        if (connectionState != null) {
            // A logged-in state also reports its GUID and whether its remote link is CONNECTED; a
            // logged-out state reports only its name, and any other state type adds nothing.
            if (connectionState is LoggedIn) {
                val connectionStateString = "LoggedIn"
                data.append("<State>").append(connectionStateString).append("</State>")
                    .append("<GUID>").append(connectionState.dM80Uuid).append("</GUID>")
                    .append("<IsConnected>").append(
                        connectionState.connectionToRemoteState == Connection.ConnectionToRemoteState.CONNECTED
                    ).append("</IsConnected>")
            } else if (connectionState is LoggedOutConnectionState) {
                val connectionStateString = "LoggedOut"
                data.append("<State>").append(connectionStateString).append("</State>")
            }
        }

        return data.toString()
    }


    /**
     * Null dates become an empty element body instead of throwing.
     */
    fun formatDate(date: Date?): String {
        return if (date != null) {
            dateFormat.format(date)
        } else ""
    }


    /**
     * Each call gives a new MessageID (1..1000) and the current DateTime, so two calls on one
     * instance give different XML.
     */
    fun toXml(): String {
        val r = Random()
        val data = StringBuilder()

        // Field values are appended as they are, with no XML escaping.
        data.append("<?xml version=\"1.0\"?>")
            .append("<Post>")
            .append("<MessageID>").append(r.nextInt(1000) + 1).append("</MessageID>")
            .append("<DateTime>").append(formatDate(Date())).append("</DateTime>")
            .append("<MmpEvent>").append(event).append("</MmpEvent>")


            .append("<Data>")

            .append("<MmpRegToken>")
            .append("<AppType>").append(this.appType).append("</AppType>")
            .append("<AppVersion>").append(this.appVersion).append("</AppVersion>")
            .append("<ConnectionType>").append(this.connectionType).append("</ConnectionType>")
            .append("<LoggedIn>").append(this.loggedIn).append("</LoggedIn>")
            .append("<UserName>").append(this.userName).append("</UserName>")
            .append("<Token>").append(this.token).append("</Token>")
            .append("</MmpRegToken>")

            .append("<ServerInfo>")

        // A server with an empty address is left out entirely, so ServerInfo may be empty.
        if (primaryAddress.isNotEmpty()) {
            data.append("<Server>")
                .append("<Type>").append("Primary").append("</Type>")
                .append("<Address>").append(primaryAddress).append("</Address>")
                .append("<Port>").append(primaryPort).append("</Port>")
                .append("<Transport>").append(primaryTransport).append("</Transport>")
                .append(buildStateXml(primaryAddress))
                .append("</Server>")
        }


        if (secondaryAddress.isNotEmpty()) {
            data.append("<Server>")
                .append("<Type>").append("Secondary").append("</Type>")
                .append("<Address>").append(secondaryAddress).append("</Address>")
                .append("<Port>").append(secondaryPort).append("</Port>")
                .append("<Transport>").append(secondaryTransport).append("</Transport>")
                .append(buildStateXml(secondaryAddress))
                .append("</Server>")
        }

        data.append("</ServerInfo>")
            .append("<DeviceInfo>")
            .append("<Manufacturer>").append(manufacturer).append("</Manufacturer>")
            .append("<PhoneModel>").append(phoneModel).append("</PhoneModel>")
            .append("<PhoneNumber>").append(phoneNumber).append("</PhoneNumber>")
            .append("<OsVersion>").append(osVersion).append("</OsVersion>")
            .append("<AvailableMemory>").append(availableMemory).append("MB").append("</AvailableMemory>")

            .append("<Sdk>").append(sdkVersion).append("</Sdk>")
            .append("<DeviceId>").append(deviceId).append("</DeviceId>")


            .append("<Operator>").append(operator).append("</Operator>")
            .append("<SignalStrength>").append(signalStrength).append("</SignalStrength>")
            .append("<WifiSignalStrength>").append(wifiSignalStrength).append("</WifiSignalStrength>")
            .append("</DeviceInfo>")

            // The isNotEmpty test is not needed for correctness, since looping over an empty list
            // writes nothing either way.
            if (features != null) {
            data.append("<Features>")
            if (features.isNotEmpty()) {
                for (feature in features) {
                    data.append("<Feature>").append(feature).append("</Feature>")
                }
            }
            data.append("</Features>")
        }

        // Alarm timestamps use formatDate, except TimeReceivedInApp, which is passed straight to
        // the formatter and so must not be null.
        if (alarms != null) {
            data.append("<Alarms>")
            if (alarms.isNotEmpty()) {
                for (alarm in alarms) {
                    data.append("<Alarm>")
                        .append("<TimeReceived>").append(formatDate(alarm.timeReceived)).append("</TimeReceived>")
                        .append("<TimeReceivedInApp>").append(dateFormat.format(alarm.timeReceivedInApp)).append("</TimeReceivedInApp>")
                        .append("<TimeAcknowledged>").append(formatDate(alarm.timeAcknowledged)).append("</TimeAcknowledged>")
                        .append("<TimePresence>").append(formatDate(alarm.timePresence)).append("</TimePresence>")
                        .append("<Code>").append(alarm.code).append("</Code>")
                        .append("<TypeDescription>").append(alarm.typeDescription).append("</TypeDescription>")
                        .append("<Status>").append(alarm.status).append("</Status>")
                        .append("<Dm80Uuid>").append(alarm.dm80Uuid).append("</Dm80Uuid>")
                        .append("</Alarm>")
                }
            }
            data.append("</Alarms>")
        }
        data.append("</Data>").append("</Post>")

        return data.toString()
    }

    /**
     * True when no state's remote link is CONNECTED, including when the list is empty.
     */
    open fun isDisconnected(): Boolean {
        for (item in connectionStates) {
            if (item.connectionToRemoteState == Connection.ConnectionToRemoteState.CONNECTED) {
                return false
            }
        }
        return true
    }

    /**
     * Lists only the identifying fields; AppNameAndVersion shows just appVersion.
     */
    override fun toString(): String {
        return "MmpRegistrationPost{" +
                "Token='" + token + '\''.toString() +
                ", PrimaryAddress='" + primaryAddress + '\''.toString() +
                ", PhoneNumber='" + phoneNumber + '\''.toString() +
                ", UserName='" + userName + '\''.toString() +
                ", LoggedIn=" + loggedIn +
                ", AppNameAndVersion='" + appVersion + '\''.toString() +
                '}'.toString()
    }


}
