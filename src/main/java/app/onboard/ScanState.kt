package app.onboard
