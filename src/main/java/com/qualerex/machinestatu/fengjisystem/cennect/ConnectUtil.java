/*
 * Holds prebuilt hex-encoded frames as string constants, grouped by comments into a heartbeat and
 * its replies, a device-information query, and single- and double-model selections. The class has
 * no methods, so every frame is a fixed string and nothing is assembled from parameters.
 */
package com.qualerex.machinestatu.fengjisystem.cennect;

public class ConnectUtil {




    /**
     * Letter case differs between constants: this one is uppercase, while the heartbeat strings
     * further down are lowercase. A received hex string therefore matches one of them under
     * String.equals only when its case matches too.
     */
    public static final String HEAT_DATA_RESPON_SINPLE = "7E010101000000FF0200000102003CE17E";



    // --- double


    /**
     * J1I DS-L7WU21
     */
    public static final String dB_J1I_DS_L7WU21 = "7E010101000000FF010080010200040201E17B747E";
    /**
     * J4I DS-U9V18/ TST
     */
     public static final String DB_J4I_UMTS_43_TST = "7E010101000000FF010080010200040201FF84877E";
    /**
     * J1I DS-L18WU21
     */
    public static final String dB_J1I_DS_L18WU21 = "7E010101000000FF010080010200040201E218447E";
    /**
     * DOUBLE_MODEL_L18W21
     */
    public static final String DOUBLE_MODEL_L18W21 = "7E010101000000E20900800102FF050900010196127E";
    /**
     * DOUBLE_MODEL_L7W21
     */
    public static final String DOUBLE_MODEL_L7W21 = "7E010101000000E10900800102FF050900010109177E";


    /**
     * 心跳成功
     */

    public static final String HEAT_DATA_RESPON_THERE = "7e010101000000ff020080010200043c7e";

    /**
     * 查询设备信息
     */
    public static final String CHECK_DEV_INFO = "7E010101000000FF0100800102FF04fc040104020101DCCE7E";


    /*===================single===========================*/

    /**
     * 心跳
     */
    public static final String HEAT_DATA = "7e010101000000ff0200800102fff4227e";
 
    /*===========L1800============*/
    public static final String SINGEL_MODEL_L1800 = "7E010101000000F20900800102FF0509000101C6257E";
    /*===========L700============*/

    public static final String SINGEL_MODEL_L700 = "7E010101000000F10900800102FF050900010159207E";
    /*===========W2100============*/
   
    public static final String SINGEL_MODEL_W2100 = "7E010101000000F30900800102FF0509000101B3267E";

}
