/*
 * Stand-in for Bulider of the Cloudwalk OCR SDK (cn.cloudwalk.libproject), a licensed SDK that is
 * not served by Maven Central. It holds only the member this app reads: the licence the app was
 * issued by Cloudwalk. No licence is made or filled in here; while it is null or empty the
 * stand-in OCR activities refuse to work.
 */
package cn.cloudwalk.libproject;

public class Bulider {
    public static String licence;
}
