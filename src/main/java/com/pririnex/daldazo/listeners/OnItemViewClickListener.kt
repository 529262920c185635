package com.pririnex.daldazo.listeners

/**
 * Host of the slot selection dialog (app.dialogs.SlotSelectionDialogFragment): the activity or
 * target fragment that shows it must implement this. The dialog calls nothing on it yet.
 */
interface OnItemViewClickListener
