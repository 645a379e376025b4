package app.deli.com.snapble.ui.main.fr_create_post
