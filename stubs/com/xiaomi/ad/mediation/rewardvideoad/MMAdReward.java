package com.xiaomi.ad.mediation.rewardvideoad;

/**
 * Stand-in for Xiaomi's mediation ad SDK: the reward that a video watched to its end earns.
 */
public class MMAdReward {
}
