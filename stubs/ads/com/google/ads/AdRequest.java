// Stand-in for the ad service's request class (ad services are not rebuilt here): it carries no targeting.
package com.google.ads;

public class AdRequest {
}
