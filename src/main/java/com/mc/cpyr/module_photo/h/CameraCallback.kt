package com.mc.cpyr.module_photo.h

// Receives the camera's state
interface CameraCallback
