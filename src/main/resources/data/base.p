name: plasma
image: particle.png
continuous: true
duration: 3000.0
scaleX: 1.0 0.8 0.6 0.4 0.2
scaleY: 1.0 0.8 0.6 0.4 0.2
emission: 1.0 1.0 1.0 1.0 1.0
life: 1.0 0.9 0.8 0.7 0.6
velocity: 0.5 0.6 0.7 0.8 0.9
wind: 0.0 0.0 0.0 0.0 0.0
gravity: 0.0 0.1 0.2 0.3 0.4
angle: 1.0 1.0 1.0 1.0 1.0
rotation: 0.0 0.0 0.0 0.0 0.0
tint: 1.0 0.25 0.0 1.0 0.5 0.0 1.0 0.75 0.0 1.0 1.0 0.25 1.0 1.0 1.0
