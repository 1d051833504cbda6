package org.dalrevio.room.ext
