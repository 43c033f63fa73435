/*
 * Flutter entry activity with no overrides; FlutterActivity supplies all behavior.
 */
package com.zalvano;

import io.flutter.embedding.android.FlutterActivity;

public final class MainActivity extends FlutterActivity {}
