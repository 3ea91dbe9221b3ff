// Stand-in for Primes' clearcut metric transmitter (not served): the object a store that sends
// metric snapshots keeps.
package com.google.android.libraries.performance.primes.transmitter.clearcut;

public class ClearcutMetricSnapshotTransmitter {}
