// Stand-in for the ad SDK's ad request; no registry serves that SDK. It carries nothing.
package com.google.ads;

public class AdRequest {
}
